/*
 * Draws a square map-type toggle whose side is one tenth of the screen width. A gray blurred
 * rounded rectangle is drawn with a white one over it, then an icon at the top and a label below.
 * chanageMapState flips isNormal and requests a redraw. When isNormal is true the satellite icon
 * and label are shown, otherwise the 2D ones.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

/**
 * Description： 百度地图卫星图/2D图切换按钮
 */

public class BaiduTextView extends android.support.v7.widget.AppCompatTextView {

    private Context context;
    private int height = 0;
    private int width = 0;
    // 卫星图文字 阴影和颜色
    private Paint paint;
    /**
     * Serves both as the blur radius and as the inset of the backdrop rectangle from each edge.
     */
    private int radius = 6;
    private int defaultPadding = 4;
    private TextPaint mTextPaint;
    private RectF shadowRectf;
    private int screenWidth;
    private Drawable norDrawable;
    private Drawable staDrawable;
    private boolean isNormal = false;
    private Paint textPaint;

    public BaiduTextView(Context context) {
        this(context, null);
    }

    public BaiduTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiduTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Raw pixel size with no density scaling; this paint fills the white rectangle drawn over
        // the gray one.
        mTextPaint.setTextSize(18);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        //设置外阴影
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID);
        // SOLID blur keeps the shape opaque and adds a soft halo outside it, which forms the gray
        // shadow rim.
        paint.setMaskFilter(blurMaskFilter);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;

        // This is the TextView's own paint, so the gray color and center alignment also affect the
        // text drawn by super.onDraw.
        textPaint = getPaint();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 卫星图和普通图
        staDrawable = ContextCompat.getDrawable(context, R.drawable.satellite_map);
        norDrawable = ContextCompat.getDrawable(context, R.drawable.normal_map);


        // E.g. a 1080 px wide screen gives a 108 px square and a backdrop of (6, 6, 102, 102).
        this.height = screenWidth / 10;
        this.width = screenWidth / 10;
        Rect shadowRect = new Rect(radius, radius, width - radius, height - radius);
        shadowRectf = new RectF(shadowRect);
    }

    public void chanageMapState(boolean normal) {
        isNormal = normal;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Blur mask filters need software rendering on hardware-accelerated views, so the layer
        // type is forced before drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        canvas.drawRoundRect(shadowRectf, 6, 6, paint);
        canvas.drawRoundRect(shadowRectf, 6, 6, mTextPaint);
        Drawable icon = isNormal ? staDrawable : norDrawable;
        String text = isNormal ? "卫星图" : "2D图";
        drawChangeState(canvas, icon, text);
    }


    private void drawChangeState(Canvas canvas, Drawable stateDrawable, String val) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // 绘制图片
        Bitmap bitmap = ((BitmapDrawable) stateDrawable).getBitmap();
        if (bitmap != null) {
            // Integer division centers the icon, e.g. 108 / 2 - 48 / 2 = 30 for a 48 px bitmap;
            // its top sits at 2 * defaultPadding = 8 px.
            float startX = width / 2 - bitmap.getWidth() / 2;
            Paint bitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitPaint.setDither(true);
            bitPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawBitmap(bitmap, startX, 2 * defaultPadding, bitPaint);
        }
        drawBottomText(canvas, val);
    }

    // 文字基线位于阴影区域高度的3/4处
    private void drawBottomText(Canvas canvas, String value) {
        Paint.FontMetrics fntx = textPaint.getFontMetrics();
        float temHeight = fntx.bottom - fntx.top;
        //基线中间点的y轴计算公式
        float offy = temHeight / 2 - fntx.bottom;
        // With a 96 px backdrop the baseline lands at 72 + offy + 6, where offy shifts the text so
        // its vertical center sits at the 3/4 mark.
        float contronHeight = shadowRectf.bottom - shadowRectf.top;
        // 绘制text
        canvas.drawText(value, width / 2, (float) (contronHeight * 0.75 + offy) + 6, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are forced to exactly screenWidth / 10 + 10, e.g. 118 px on a 1080 px
        // screen; the incoming height spec is ignored, and the view is 10 px larger than the drawn
        // area.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(screenWidth / 10 + 10, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
