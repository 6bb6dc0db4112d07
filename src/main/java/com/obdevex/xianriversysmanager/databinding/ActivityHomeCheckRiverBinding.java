/*
 * Declares the typed view fields and the bindable click presenter for the river-check layout,
 * along with static factories that inflate or bind that layout. Each factory without a component
 * argument fetches the default component from DataBindingUtil and delegates to the overload that
 * takes one. That overload hands R.layout.activity_home_check_river to ViewDataBinding's
 * inflateInternal or bind. The concrete subclass supplies the views through the protected
 * constructor and implements setClickListener, while this class only exposes the stored presenter.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity;
import com.obdevex.xianriversysmanager.ui.customview.BaiduTextView;

public abstract class ActivityHomeCheckRiverBinding extends ViewDataBinding {

    /**
     * Holds the presenter whose clickView handles taps. It is written by the subclass's
     * setClickListener and read by getClickListener, which returns null until one is set.
     */
    @Bindable
    protected HomeCheckRiverActivity.RiverClickPresenter mClickListener;

    /**
     * Each view argument is stored as given in a final field, so callers must pass them in exactly
     * this parameter order.
     */
    protected ActivityHomeCheckRiverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.baidu.mapapi.map.MapView bmapView, android.widget.ImageView ivFabMore, android.widget.ImageView ivQuestionReport
        , android.widget.ImageView ivTakePhoto, android.widget.ImageButton ivbReset, android.support.v7.widget.Toolbar toolbar
        , BaiduTextView tvBaiduChange
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bmapView = bmapView;
        this.ivFabMore = ivFabMore;
        this.ivQuestionReport = ivQuestionReport;
        this.ivTakePhoto = ivTakePhoto;
        this.ivbReset = ivbReset;
        this.toolbar = toolbar;
        this.tvBaiduChange = tvBaiduChange;
    }
    /**
     * Implementations store the presenter and schedule a rebind so the clickable views pick it up.
     */
    public abstract void setClickListener(@Nullable HomeCheckRiverActivity.RiverClickPresenter ClickListener);
    @Nullable
    public HomeCheckRiverActivity.RiverClickPresenter getClickListener() {
        return mClickListener;
    }

    @NonNull
    public final com.baidu.mapapi.map.MapView bmapView;
    @NonNull
    public final android.widget.ImageView ivFabMore;
    @NonNull
    public final android.widget.ImageView ivQuestionReport;
    @NonNull
    public final android.widget.ImageView ivTakePhoto;
    @NonNull
    public final android.widget.ImageButton ivbReset;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final BaiduTextView tvBaiduChange;
    @NonNull
    public static ActivityHomeCheckRiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps LayoutInflater's meaning: when true, the inflated views are added to
        // root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeCheckRiverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    public static ActivityHomeCheckRiverBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeCheckRiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHomeCheckRiverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_check_river, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityHomeCheckRiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated tree without a parent.
        return (ActivityHomeCheckRiverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_check_river, null, false, component);
    }
    @Deprecated
    public static ActivityHomeCheckRiverBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityHomeCheckRiverBinding) ViewDataBinding.bind(component, view, R.layout.activity_home_check_river);
    }
}
