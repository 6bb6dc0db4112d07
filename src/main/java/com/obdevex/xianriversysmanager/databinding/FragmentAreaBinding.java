/*
 * Holds typed references to six views of the fragment_area layout: an image, a linear layout, a
 * tab layout, a title text, a toolbar and a view pager. It gives static ways to bind an inflated
 * view or to inflate the layout. The short overloads add DataBindingUtil's default component and
 * forward to the deprecated overloads that take an explicit component. Those call
 * ViewDataBinding's bind or inflateInternal with this layout's id. The fields are final and are
 * set only by the protected constructor, which the concrete subclass calls with the views it
 * found.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public abstract class FragmentAreaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final LinearLayout rlTitle;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Parameters follow the field names alphabetically. Each view type appears only once here, so
     * a view passed in the wrong position is rejected by the compiler.
     */
    protected FragmentAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivInfo, LinearLayout rlTitle, TabLayout tablayout, TextView titleView, Toolbar toolbar, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInfo = ivInfo;
        this.rlTitle = rlTitle;
        this.tablayout = tablayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * Expects the root view of an inflated fragment_area layout, and binds it with the default
     * component.
     */
    public static FragmentAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAreaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAreaBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_area);
    }

    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view comes back detached.
        return (FragmentAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area, null, false, bindingComponent);
    }
}
