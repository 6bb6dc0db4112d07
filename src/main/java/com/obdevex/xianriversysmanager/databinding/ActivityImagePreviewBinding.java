/*
 * Gives typed access to the single zoomable image view of the preview layout and the static ways
 * to create it. Each overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_image_preview, using DataBindingUtil's default component when none is passed.
 * The matching concrete subclass does the view lookup.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

import com.obdevex.xianriversysmanager.R;

/**
 * Binding for R.layout.activity_image_preview: one zoomable image.
 */
public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView ivPreview;

    /**
     * Called by the concrete subclass with the view it found. The local field count tells the base
     * class how many observables it tracks.
     */
    protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView ivPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
    }

    public static ActivityImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for R.layout.activity_image_preview being a
        // subclass of this type.
        return (ActivityImagePreviewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_image_preview);
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root gets no layout parameters from one and is not
        // attached.
        return (ActivityImagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, null, false, bindingComponent);
    }
}
