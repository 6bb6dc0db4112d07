/*
 * Exposes the info screen's three child views as typed fields and provides static factories that
 * inflate or bind R.layout.activity_home_info. Overloads without a component argument look up
 * DataBindingUtil's default component and forward to the ones that take it, which call
 * ViewDataBinding's inflateInternal or bind. No bindable variables are declared, so a subclass
 * only has to supply the three views.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivityHomeInfoBinding extends ViewDataBinding {


    /**
     * The three views are stored as given, and the subclass passes them from its mapped slots 1 to
     * 3.
     */
    protected ActivityHomeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View include, TabLayout tablayout, ViewPager viewpager
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }
    @NonNull
    public final View include;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    public static ActivityHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps LayoutInflater's meaning: when true, the inflated views are added to
        // root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view tree of this layout without inflating a new one.
     */
    public static ActivityHomeInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHomeInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_info, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated tree without a parent.
        return (ActivityHomeInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_info, null, false, component);
    }
    @Deprecated
    public static ActivityHomeInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityHomeInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_home_info);
    }
}
