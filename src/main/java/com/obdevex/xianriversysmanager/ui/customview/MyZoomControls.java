/*
 * Builds two square text buttons stacked vertically, zoom in above zoom out, and lets callers
 * attach a click listener to each; the view does no zooming itself.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Description: map zoom buttons, "+" above "−".
 */
public class MyZoomControls extends LinearLayout {

    private final TextView zoomIn;
    private final TextView zoomOut;

    public MyZoomControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        zoomIn = addButton("+");
        zoomOut = addButton("−");
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        // 22 sp, since setTextSize with one argument takes scaled pixels.
        button.setTextSize(22);
        button.setTextColor(Color.DKGRAY);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        // 40 dp converted to pixels, for example 120 px at density 3.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        // Leaves a 1-pixel gap under each button.
        params.bottomMargin = 1;
        addView(button, params);
        return button;
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setOnZoomInClickListener(OnClickListener listener) {
        zoomIn.setOnClickListener(listener);
    }

    public void setOnZoomOutClickListener(OnClickListener listener) {
        zoomOut.setOnClickListener(listener);
    }
}
