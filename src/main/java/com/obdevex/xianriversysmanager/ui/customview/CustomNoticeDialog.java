/*
 * Builds a centred dialog that shows a message, an optional title and two buttons, and passes
 * button taps to a ClickListener the caller supplies. onCreate inflates the layout and looks up
 * the views. show() then sizes the window to 80% of the screen width and installs that layout as
 * its content. The setters write to views found in onCreate, which runs when the dialog is first
 * shown or created, so they must be called after that point or they hit null fields.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

/**
 * A message dialog with an optional title and two buttons (the callers' 取消/确定 and 拨打).
 */
public class CustomNoticeDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View contentView;
    private TextView tvMesage;
    private TextView tvTitle;
    private Button confirm;
    private Button cancel;


    public CustomNoticeDialog(Context context) {
        super(context, R.style.myDialog);
        mContext = context;
    }

    /**
     * Taps are told apart by view id, and only the two buttons wired in onCreate send them here.
     * The listener is called without a null check, so setmClickListener must run before the user
     * can tap.
     */
    @Override
    public void onClick(View v) {
        if (R.id.btn_confirm == v.getId()) {
            mClickListener.onPositiveListener();
        } else if (R.id.btn_cancel == v.getId()) {
            mClickListener.onNegtiveListener();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and is not attached here. show() makes it the
        // window content after super.show().
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal, null);

        cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        confirm = (Button) contentView.findViewById(R.id.btn_confirm);
        tvMesage = (TextView) contentView.findViewById(R.id.tv_Message);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * 设置弹窗显示的文字
     */
    public void setMessage(String message, int messageColor, int messageSize) {
        // Only the exact empty string is skipped and leaves the text, colour and size unchanged. A
        // null message still goes on to the three setters.
        if ("".equals(message)) return;
        tvMesage.setText(message);
        tvMesage.setTextColor(messageColor);
        // The one-argument setTextSize reads the value as scaled pixels (sp), as do the other
        // text-size setters here.
        tvMesage.setTextSize(messageSize);
    }

    /**
     * 设置弹窗标题
     *
     * @param visibility 标题的可见性 (View.VISIBLE, View.GONE)
     */
    public void setTitle(int visibility, String title, int titleColor, int titleSize) {
        // Passing View.GONE hides the title, but the text, colour and size are still applied, so
        // making it visible later shows them.
        tvTitle.setVisibility(visibility);
        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
        tvTitle.setTextSize(titleSize);
    }

    /**
     * 除了确认按钮外的弹窗按钮显示
     *
     * @param negtMessage   除了确认按钮外的弹窗按钮文字
     * @param textColor     按钮文字颜色
     * @param textSize      按钮文字大小
     */
    public void setNegtBtnTextColor(String negtMessage, int textColor, int textSize) {
        cancel.setText(negtMessage);
        cancel.setTextColor(textColor);
        cancel.setTextSize(textSize);
    }
    /**
     * 确认按钮弹窗显示
     *
     * @param posiMessage  按钮文字
     * @param textColor    按钮文字颜色
     * @param textSize     按钮文字大小
     */
    public void setPosiBtnText(String posiMessage, int textColor, int textSize) {
        confirm.setText(posiMessage);
        confirm.setTextColor(textColor);
        confirm.setTextSize(textSize);
    }
    public interface ClickListener {
        /**
         * 确认点击按钮时回调方法
         */
        void onPositiveListener();
        /**
         * 取消点击按钮时回调方法
         */
        void onNegtiveListener();
    }

    public ClickListener mClickListener;

    public void setmClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show(), when the window exists. For
        // example, a 1080 px wide screen gives a width of 864 px, with the cast dropping any
        // fraction.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (ComUtils.screenWidth(this.getContext()) * 0.8);
        params.height = params.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
        // The content is set here, not in onCreate, so each call to show() puts the inflated
        // layout back as the window content.
        this.getWindow().setContentView(contentView);
    }
}
