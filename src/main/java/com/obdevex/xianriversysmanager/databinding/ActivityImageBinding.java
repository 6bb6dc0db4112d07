/*
 * Gives typed access to the three id'd views of the image screen layout and the static entry
 * points that create it. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_image, filling in
 * DataBindingUtil's default component when none is given. The concrete subclass built for that
 * layout looks up the views and calls the constructor.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

/**
 * Binding for R.layout.activity_image: the image pager, the loading/error image shown over it and
 * the "n/total" page counter.
 */
public abstract class ActivityImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView centerIv;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView photoOrderTv;

    /**
     * Only subclasses call this. The local field count is the number of observables the subclass
     * watches, and the three views arrive already looked up.
     */
    protected ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView centerIv, ViewPager pager, TextView photoOrderTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerIv = centerIv;
        this.pager = pager;
        this.photoOrderTv = photoOrderTv;
    }

    public static ActivityImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for R.layout.activity_image being a subclass of
        // this type.
        return (ActivityImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_image);
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
        // inflated layout is also added to it.
        return (ActivityImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image, null, false, bindingComponent);
    }
}
