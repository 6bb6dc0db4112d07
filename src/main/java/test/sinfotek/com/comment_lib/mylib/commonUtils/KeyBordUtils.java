/*
 * Hides and shows the soft keyboard through the system InputMethodManager. Closing acts on
 * whichever view has focus in the given Activity, while opening first focuses the given EditText
 * and then asks the input method to show the keyboard for it.
 */
package test.sinfotek.com.comment_lib.mylib.commonUtils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Description: 软键盘工具类:打开和关闭软键盘
 */
public class KeyBordUtils {

    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context is cast to Activity, so callers must pass an Activity. When no view has
        // focus there is no window token to hide the keyboard from, and the call does nothing.
        if (imm != null && ((Activity) context).getCurrentFocus() != null) {
            try {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开软键盘
     *
     */
    public static void openSoftKeyboard(EditText mEditText) {
        // The EditText takes focus before showSoftInput so that the keyboard request targets the
        // view that now has focus.
        mEditText.requestFocus();
        Context context = mEditText.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }
}
