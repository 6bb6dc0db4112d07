/*
 * Builds a two-option dialog with a cancel entry, anchored to the bottom of the screen. The
 * content slides up from below when shown. Any click starts a slide-down animation whose end
 * dismisses the dialog. The two option clicks are forwarded to an OnResultChangeListener before
 * the content slides out.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class ChooseDialog extends Dialog implements View.OnClickListener {

    private View view;
    private TranslateAnimation outAnimation;
    private TextView tvSelect1, tvSelect2, tvCancel;
    private OnResultChangeListener onResultChangeListener;
    private Context mContext;

    public ChooseDialog(Context context) {
        super(context, R.style.myDialog);
        mContext = context;
        setCustomDialog();
    }

    private void setCustomDialog() {
        // Must precede setContentView at the end of this method, as Android requires window
        // features to be requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(mContext, R.layout.dialog_choose, null);
        // Moves from one own height below the final position up to it: 350 ms, decelerating, after
        // a 150 ms delay.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(350);
        animation.setStartOffset(150);
        // setAnimation runs the entrance the first time the view is drawn, which happens when
        // show() attaches it.
        view.setAnimation(animation);

        // The exit runs the reverse path, from the resting spot to one own height down, over 450
        // ms after a 150 ms delay.
        outAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        outAnimation.setDuration(450);
        outAnimation.setStartOffset(150);
        outAnimation.setInterpolator(new DecelerateInterpolator());
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Disables all three entries for the length of the exit, so repeated taps cannot
                // fire the listener again.
                tvSelect1.setClickable(false);
                tvSelect2.setClickable(false);
                tvCancel.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits until the content has fully slid out.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The listener above reads these fields only when the animation runs, so assigning them
        // after its creation is fine.
        tvSelect1 = (TextView) view.findViewById(R.id.tv_select1);
        tvSelect2 = (TextView) view.findViewById(R.id.tv_select2);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSelect1.setOnClickListener(this);
        tvSelect2.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setContentView(view);
    }


    public void changeText(String val1, String val2) {
        if (tvSelect1 != null) {
            tvSelect1.setText(val1);
        }
        if (tvSelect2 != null) {
            tvSelect2.setText(val2);
        }
    }

    @Override
    public void onClick(View v) {
        // Option listeners run immediately; the exit animation starts after the switch for every
        // click, including cancel.
        switch (v.getId()) {
            case R.id.tv_select1:
                if (onResultChangeListener != null) {
                    onResultChangeListener.select1();
                }
                break;
            case R.id.tv_select2:
                if (onResultChangeListener != null) {
                    onResultChangeListener.select2();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
        view.startAnimation(outAnimation);
    }

    public void setOnResultChangeListener(OnResultChangeListener onResultChangeListener) {
        this.onResultChangeListener = onResultChangeListener;
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so these values override the window's layout: full screen width,
        // full height, bottom gravity, and a margin of 26dp given as a fraction of the screen height.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ComUtils.screenWidth(getContext());
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // E.g. 26dp at density 3 is 78 px; on a 1920 px tall screen that gives a margin of about
        // 0.041.
        layoutParams.verticalMargin = ComUtils.dip2px(getContext(), 26f) / (float) getContext().getResources().getDisplayMetrics().heightPixels;
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Receives which of the two options was tapped; cancel is not reported.
     */
    public interface OnResultChangeListener {
        void select1();

        void select2();
    }
}
