/*
 * Holds a typed reference to the single map view in the fragment_area_child_one layout, and gives
 * static ways to bind an inflated view or to inflate the layout. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated overloads that take an
 * explicit component. Those call ViewDataBinding's bind or inflateInternal with this layout's id.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.obdevex.xianriversysmanager.R;

public abstract class FragmentAreaChildOneBinding extends ViewDataBinding {
    @NonNull
    public final MapView bmapView;

    /**
     * The concrete subclass passes the view it found at the layout's bmapView id.
     */
    protected FragmentAreaChildOneBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView bmapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bmapView = bmapView;
    }

    /**
     * Expects the root view of an inflated fragment_area_child_one layout, and binds it with the
     * default component.
     */
    public static FragmentAreaChildOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAreaChildOneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAreaChildOneBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_area_child_one);
    }

    @NonNull
    public static FragmentAreaChildOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAreaChildOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAreaChildOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAreaChildOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area_child_one, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAreaChildOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view comes back detached.
        return (FragmentAreaChildOneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area_child_one, null, false, bindingComponent);
    }
}
