package com.trycatch.mysnackbar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the mysnackbar library's TSnackbar (com.trycatch.mysnackbar, not served by any
 * registry): a bar with the message across the top of the window's content, removed again when
 * its time is up. Where the view has no window content it falls back to a Toast. The bar always
 * appears at the top, whatever direction is asked for.
 */
public class TSnackbar {
    public static final int LENGTH_SHORT = -1;
    private static final int SHORT_MS = 1500;
    private static final int LONG_MS = 2750;

    private final View view;
    private final TextView bar;
    private final int duration;

    private TSnackbar(View view, String text, int duration) {
        this.view = view;
        this.duration = duration;
        bar = new TextView(view.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                view.getResources().getDisplayMetrics());
        bar.setPadding(pad, pad, pad, pad);
        bar.setCompoundDrawablePadding(pad);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setText(text);
    }

    public static TSnackbar make(View view, String text, int duration, int appearDirection) {
        return new TSnackbar(view, text, duration);
    }

    /** Puts the drawable resId, width by height pixels, before the message. */
    public TSnackbar addIcon(int resId, int width, int height) {
        Drawable icon = ContextCompat.getDrawable(view.getContext(), resId);
        icon.setBounds(0, 0, width, height);
        bar.setCompoundDrawables(icon, null, null, null);
        return this;
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        bar.setBackgroundColor(prompt.backgroundColor);
        return this;
    }

    public void show() {
        View content = view.getRootView().findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            Toast.makeText(view.getContext(), bar.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        ViewGroup parent = (ViewGroup) content;
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar.postDelayed(() -> parent.removeView(bar), duration == LENGTH_SHORT ? SHORT_MS : LONG_MS);
    }
}
