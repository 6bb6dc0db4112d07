/*
 * Abstract binding for the fragment_home_child_one layout that exposes a single Baidu MapView, set
 * once through the protected constructor. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, using the default component when none is
 * given and no parent in the single-argument form. The bind overloads wrap a view tree that
 * already exists, and the cast succeeds only for a tree built from this layout.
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

public abstract class FragmentHomeChildOneBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapView;

    /**
     * The map view is final and assigned after super, so the concrete binding must supply it at
     * construction time.
     */
    protected FragmentHomeChildOneBinding(Object bindingComponent, View root, int localFieldCount
        , MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
    }

    @NonNull
    public static FragmentHomeChildOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeChildOneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeChildOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHomeChildOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_child_one, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeChildOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root and attachToRoot decide whether the inflated view joins the given container
        // right away.
        return (FragmentHomeChildOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_child_one, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeChildOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeChildOneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup uses the layout id, so a view from any other layout will not produce this
        // binding type.
        return (FragmentHomeChildOneBinding)bind(bindingComponent, view, R.layout.fragment_home_child_one);
    }
}
