/*
 * Draws its index strings in equal-height rows down the view and maps each touch's Y position to
 * one of those rows. While the finger is down or moving, the chosen index is shown in the
 * selected-index TextView and sent to the listener. Lifting or cancelling the touch only hides
 * that TextView.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Description: vertical bar of index letters for the address list. Touching a letter shows it in
 * the selected-index TextView and reports it to the listener; letting go hides that TextView.
 */
public class IndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty by default, so nothing is drawn and touches are not consumed until setIndexs is
     * called.
     */
    private String[] indexs = new String[0];
    private TextView selectedIndexTextView;
    private OnIndexChangedListener listener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the text size follows the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexs(String[] indexs) {
        this.indexs = indexs;
        invalidate();
    }

    public void setSelectedIndexTextView(TextView textView) {
        selectedIndexTextView = textView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Math.max keeps the divisor at least 1, so an empty array causes no division by zero.
        float cell = getHeight() / (float) Math.max(indexs.length, 1);
        // Half of descent plus ascent is the offset from the baseline to the text's vertical
        // middle; subtracting it centres each string on its row's midpoint.
        float centre = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < indexs.length; i++) {
            canvas.drawText(indexs[i], getWidth() / 2f, cell * i + cell / 2 - centre, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no indexes the touch is not consumed and passes to the views below.
        if (indexs.length == 0) return false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (selectedIndexTextView != null) selectedIndexTextView.setVisibility(GONE);
            return true;
        }
        // Scales Y to a row and clamps it to the valid range. For example, with height 520 and 26
        // letters, Y 105 gives 105 / 520 * 26 = 5.25, which is row 5; touches above the top or
        // below the bottom clamp to 0 or 25.
        int i = Math.min(Math.max((int) (event.getY() / getHeight() * indexs.length), 0), indexs.length - 1);
        if (selectedIndexTextView != null) {
            selectedIndexTextView.setText(indexs[i]);
            selectedIndexTextView.setVisibility(VISIBLE);
        }
        // Called on every down and move event, even when the row has not changed.
        if (listener != null) listener.onIndexChanged(indexs[i]);
        return true;
    }
}
