/*
 * Wraps an untitled dialog around a layout with a title, an input field and confirm/cancel
 * buttons. Callers configure the hint, input type, title and initial content, and attach their own
 * button listeners. The dialog never dismisses itself, so those listeners must. show() widens the
 * window to 80% of the screen width.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

/**
 * Description： 自定义输入dialog
 */

public class CustomEditDialog extends Dialog {
    private Context context;
    private EditText etInput;
    private Button btnYes;
    private Button btnNo;
    private TextView titile;

    public CustomEditDialog(Context context) {
        super(context);
        this.context = context;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null);
        etInput = (EditText) mView.findViewById(R.id.et_add_content);
        btnYes = (Button) mView.findViewById(R.id.bt_add_content_ok);
        btnNo = (Button) mView.findViewById(R.id.bt_add_content_cancle);
        titile = (TextView) mView.findViewById(R.id.tv_dialog_title);
        // Requested before setContentView, as Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);
    }

    public String getContent() {
        // Leading and trailing whitespace is stripped, e.g. "  abc " returns "abc".
        return etInput.getText().toString().trim();
    }

    public EditText getEditText(){
        return etInput;
    }

    public void setHint(String hintVal) {
        etInput.setHint(hintVal);
    }

    public void setInputType(int inputType) {
        etInput.setInputType(inputType);
    }

    public void setMyTitle(String myTitle){
        titile.setText(myTitle);
    }


    /**
     * 确定键监听器
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        // Replaces any earlier listener; dismissing the dialog is up to the listener.
        btnYes.setOnClickListener(listener);
    }

    /**
     * 取消键监听器
     */
    public void setOnNegativListener(View.OnClickListener listener) {
        btnNo.setOnClickListener(listener);
    }

    @Override
    public void show() {
        super.show();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Applied after super.show() so it overrides the default width, e.g. 1080 px becomes 864
        // px.
        params.width = (int) (dm.widthPixels * 0.8);
        this.getWindow().setAttributes(params);
    }

    /**
     * 设置要展示给用户看的content
     */
    public void setShowContent(String content){
        // Null, empty and the placeholder string compared here leave the field untouched;
        // otherwise the text is set and the cursor moves to its end.
        if (!TextUtils.isEmpty(content)) {
            if (!content.equals("未填写")) {
                etInput.setText(content);
                etInput.setSelection(content.length());
            }
        }

    }
}
