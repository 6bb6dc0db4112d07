/*
 * Shows a full-width sheet at the bottom of the screen, built from its layout in the constructor.
 * The save action calls the listener and the cancel action dismisses the dialog.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.obdevex.xianriversysmanager.R;

/**
 * Asks whether to save the image: "保存图片" tells the listener, "取消" closes.
 */
public class ImageSaveDialog extends Dialog {
    private OnResultChangeListener onResultChangeListener;

    public interface OnResultChangeListener {
        void onResultChange();
    }

    public ImageSaveDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_image_save);
        // Saving does not dismiss the dialog, and the listener must be set before a tap, or this
        // throws NullPointerException.
        findViewById(R.id.tv_save).setOnClickListener(v -> onResultChangeListener.onResultChange());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width, as tall as its content, and pinned to the bottom by the gravity set above.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setOnResultChangeListener(OnResultChangeListener listener) {
        onResultChangeListener = listener;
    }
}
