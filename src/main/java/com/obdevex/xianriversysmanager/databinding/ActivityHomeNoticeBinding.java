/*
 * Holds typed references to the notice screen's views and provides static factories for
 * R.layout.activity_home_notice. The views are the included header, the unread and clear texts,
 * the refresh container, the list, and the footer with its load-more text. Factories without a
 * component fetch DataBindingUtil's default component and forward to the overloads that take one,
 * which call ViewDataBinding's inflateInternal or bind. No bindable variables are declared, so any
 * listeners or adapters must be set directly on these fields.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivityHomeNoticeBinding extends ViewDataBinding {


    /**
     * Arguments are stored in order as given. The subclass supplies them from its mapped slots,
     * for example recyclerview from slot 5 and tvUnread from slot 2.
     */
    protected ActivityHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View include, RecyclerView recyclerview, RelativeLayout rlFooterContent
        , SwipeRefreshLayout swiperefreshlayout, TextView tvClear, TextView tvLoadMore
        , TextView tvUnread
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.recyclerview = recyclerview;
        this.rlFooterContent = rlFooterContent;
        this.swiperefreshlayout = swiperefreshlayout;
        this.tvClear = tvClear;
        this.tvLoadMore = tvLoadMore;
        this.tvUnread = tvUnread;
    }
    @NonNull
    public final View include;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlFooterContent;
    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvLoadMore;
    @NonNull
    public final TextView tvUnread;
    @NonNull
    public static ActivityHomeNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps LayoutInflater's meaning: when true, the inflated views are added to
        // root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated tree of this layout.
     */
    public static ActivityHomeNoticeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHomeNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_notice, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityHomeNoticeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated tree without a parent.
        return (ActivityHomeNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_notice, null, false, component);
    }
    @Deprecated
    public static ActivityHomeNoticeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityHomeNoticeBinding) ViewDataBinding.bind(component, view, R.layout.activity_home_notice);
    }
}
