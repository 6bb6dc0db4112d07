/*
 * Holds typed references to five views of the fragment_camera_child_image layout: a recycler view,
 * a linear layout with two text views, and the root RelativeLayout. It gives static ways to bind
 * an inflated view or to inflate the layout. The short overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads that take an explicit component. Those call
 * ViewDataBinding's bind or inflateInternal with this layout's id. In the concrete subclass,
 * rlParent is the root view itself, so it is the same view that getRoot returns.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public abstract class FragmentCameraChildImageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llUpOrDel;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlParent;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvUpload;

    /**
     * Parameters follow the field names alphabetically. tvDelete and tvUpload are both TextView,
     * so passing them in swapped positions would still compile.
     */
    protected FragmentCameraChildImageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llUpOrDel, RecyclerView recyclerview, RelativeLayout rlParent, TextView tvDelete, TextView tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llUpOrDel = llUpOrDel;
        this.recyclerview = recyclerview;
        this.rlParent = rlParent;
        this.tvDelete = tvDelete;
        this.tvUpload = tvUpload;
    }

    /**
     * Expects the root view of an inflated fragment_camera_child_image layout, and binds it with
     * the default component.
     */
    public static FragmentCameraChildImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraChildImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCameraChildImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_camera_child_image);
    }

    @NonNull
    public static FragmentCameraChildImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCameraChildImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCameraChildImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCameraChildImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_child_image, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCameraChildImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view comes back detached.
        return (FragmentCameraChildImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_child_image, null, false, bindingComponent);
    }
}
