/*
 * Holds a static stack of activities that callers push. It finishes them either one at a time or
 * every instance of a given class, and each removal both drops the stack entry and calls finish().
 */
package test.sinfotek.com.comment_lib.mylib.commonUtils;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Stack;

public class StackUtils {

    static Stack<AppCompatActivity> activityStack = new Stack<>();

    public static void finishActivity(Class<?> cls) {
        // iterate over a copy, removeStack modifies the stack
        for (AppCompatActivity activity : new ArrayList<>(activityStack)) {
            // Matches the exact runtime class, so instances of subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                removeStack(activity);
            }
        }
    }

    public static void pushStack(AppCompatActivity activity) {
        activityStack.addElement(activity);
    }

    public static void removeStack(AppCompatActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
