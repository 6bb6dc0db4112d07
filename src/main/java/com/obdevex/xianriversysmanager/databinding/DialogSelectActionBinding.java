/*
 * Holds typed references to the four text views of the dialog_select_action layout, and gives
 * static ways to get them by binding a view that is already inflated or by inflating the layout.
 * The short overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads that take an explicit component. Those call ViewDataBinding's bind or inflateInternal
 * with this layout's id. A concrete subclass supplies the view references through the protected
 * constructor.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public abstract class DialogSelectActionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvProblemSubmit;
    @NonNull
    public final TextView tvScanSign;
    @NonNull
    public final TextView tvStopChecking;
    @NonNull
    public final TextView tvTakePhoto;

    /**
     * Parameters follow the field names alphabetically, not the order of the layout. A subclass
     * must pass each view in its matching slot: all four are TextView, so a swap would still
     * compile.
     */
    protected DialogSelectActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvProblemSubmit, TextView tvScanSign, TextView tvStopChecking, TextView tvTakePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvProblemSubmit = tvProblemSubmit;
        this.tvScanSign = tvScanSign;
        this.tvStopChecking = tvStopChecking;
        this.tvTakePhoto = tvTakePhoto;
    }

    /**
     * Expects the root view of an inflated dialog_select_action layout, and binds it with the
     * default component.
     */
    public static DialogSelectActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectActionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogSelectActionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_select_action);
    }

    @NonNull
    public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogSelectActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_action, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view comes back detached and without parent
        // layout parameters.
        return (DialogSelectActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_action, null, false, bindingComponent);
    }
}
