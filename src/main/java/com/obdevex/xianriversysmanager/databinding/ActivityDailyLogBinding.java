/*
 * Declares the typed holder for the activity_daily_log layout. It exposes an include view, a
 * SwipeRefreshLayout wrapping a RecyclerView, and a footer RelativeLayout holding a load-more
 * TextView. Every inflate and bind overload passes R.layout.activity_daily_log to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result. The library
 * supplies the concrete subclass, whose constructor fills all five references. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivityDailyLogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View include;
    /**
     * Holds the list view; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlFooterContent;
    /**
     * Holds the pull-to-refresh container; refresh listeners must be attached by the code that
     * uses this binding.
     */
    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;
    /**
     * Holds the footer's load-more text; this class never changes its text or visibility.
     */
    @NonNull
    public final TextView tvLoadMore;

    /**
     * Parameters come in alphabetical order of field name, while the subclass reads them from
     * layout-order slots. A mismatch would compile only when the two types agree, so keep both
     * sides in step.
     */
    protected ActivityDailyLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View include, RecyclerView recyclerview, RelativeLayout rlFooterContent
        , SwipeRefreshLayout swiperefreshlayout, TextView tvLoadMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.recyclerview = recyclerview;
        this.rlFooterContent = rlFooterContent;
        this.swiperefreshlayout = swiperefreshlayout;
        this.tvLoadMore = tvLoadMore;
    }

    @NonNull
    public static ActivityDailyLogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so this matches the four-argument overload called with that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDailyLogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDailyLogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
        // provides layout parameters.
        return (ActivityDailyLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_log, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityDailyLogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned view.
        return (ActivityDailyLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_log, null, false, bindingComponent);
    }
    /**
     * Binds to a view that was already inflated from activity_daily_log; the cast depends on that
     * layout.
     */
    public static ActivityDailyLogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDailyLogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityDailyLogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_daily_log);
    }
}
