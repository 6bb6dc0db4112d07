package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding interface of com.android.databinding:viewbinding (not served by
 * any registry), which ViewDataBinding 9.5.0 implements.
 */
public interface ViewBinding {

    View getRoot();
}
