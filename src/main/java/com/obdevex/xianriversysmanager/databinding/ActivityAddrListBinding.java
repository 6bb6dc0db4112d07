/*
 * Declares the typed holder for the activity_addr_list layout. It exposes an include view, a
 * RecyclerView, an index overlay made of the llIndex container and tvIndex, the custom IndexBar,
 * and a tvToast text view. Every inflate and bind overload passes R.layout.activity_addr_list to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The library returns the concrete
 * subclass, whose constructor supplies every view reference in one call.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.customview.IndexBar;

public abstract class ActivityAddrListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View include;
    /**
     * Holds the app's IndexBar custom view as a plain reference; this class attaches no behaviour
     * to it.
     */
    @NonNull
    public final IndexBar indexbar;
    @NonNull
    public final LinearLayout llIndex;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * tvIndex and tvToast share a type, so they can only be told apart by the slot the subclass
     * reads for each one.
     */
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvToast;

    /**
     * Parameters come in alphabetical order of field name, not in layout order. The subclass maps
     * each slot of its bindings array onto one of them, so reordering either side quietly swaps
     * views of the same type, such as the two TextViews.
     */
    protected ActivityAddrListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View include, IndexBar indexbar, LinearLayout llIndex, RecyclerView recyclerView
        , TextView tvIndex, TextView tvToast
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.indexbar = indexbar;
        this.llIndex = llIndex;
        this.recyclerView = recyclerView;
        this.tvIndex = tvIndex;
        this.tvToast = tvToast;
    }

    @NonNull
    public static ActivityAddrListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so this matches the four-argument overload called with that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddrListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddrListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
        // supplies layout parameters.
        return (ActivityAddrListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_addr_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityAddrListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (ActivityAddrListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_addr_list, null, false, bindingComponent);
    }
    /**
     * Binds to a view that was already inflated from activity_addr_list; the cast depends on that
     * layout.
     */
    public static ActivityAddrListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddrListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityAddrListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_addr_list);
    }
}
