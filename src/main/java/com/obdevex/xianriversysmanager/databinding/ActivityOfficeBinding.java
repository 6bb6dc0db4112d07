/*
 * Holds typed references to the office layout's views and offers static factories that inflate
 * R.layout.activity_office or bind an existing view. The views are a RecyclerView, a
 * SwipeRefreshLayout, a RelativeLayout, a TextView and a plain View field named include. The
 * fields are final and set once in the constructor, and no bindable variables are declared. The
 * short factories pass the library's default component on to deprecated overloads that call
 * ViewDataBinding.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivityOfficeBinding extends ViewDataBinding {
  
    /**
     * Typed only as View, so callers must cast it to reach anything more specific.
     */
    public final View include;
  
    public final RecyclerView recyclerview;
  
    public final RelativeLayout rlFooterContent;
  
    public final SwipeRefreshLayout swiperefreshlayout;
  
    public final TextView tvLoadMore;

    /**
     * Stores each view as passed; a subclass supplies them in this parameter order.
     */
    protected ActivityOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount, View include,
        RecyclerView recyclerview, RelativeLayout rlFooterContent, SwipeRefreshLayout swiperefreshlayout,
        TextView tvLoadMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.recyclerview = recyclerview;
        this.rlFooterContent = rlFooterContent;
        this.swiperefreshlayout = swiperefreshlayout;
        this.tvLoadMore = tvLoadMore;
    }

    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new hierarchy to root. With false it comes back detached, and
        // root only gives layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root and no attachment, matching the one-argument inflate.
        return (ActivityOfficeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_office, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOfficeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_office, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOfficeBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOfficeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds while the library's binding for this layout extends this type.
        return (ActivityOfficeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_office);
    }
}
