/*
 * Holds typed references to the views of the photo and video layout and gives static factories
 * that inflate R.layout.activity_my_photo_video or bind a view that is already inflated. The six
 * view fields are final and set once by the constructor, so a subclass passes all of them in; no
 * bindable variables are declared. The factories with fewer arguments fill in the library's
 * default component and delegate to the deprecated overloads, which call into ViewDataBinding.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivityMyPhotoVideoBinding extends ViewDataBinding {
  
    public final Toolbar defaultToolbar;
  
    public final RelativeLayout fragmentContainer;
  
    public final ImageView ivBack;
  
    public final RadioButton rbIamge;
  
    public final RadioButton rbVideo;
  
    public final RadioGroup rgGroup;

    /**
     * Arguments must come in this order. The subclass picks each view from its mapped array by
     * slot, not by argument position.
     */
    protected ActivityMyPhotoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar defaultToolbar, RelativeLayout fragmentContainer, ImageView ivBack, RadioButton rbIamge,
        RadioButton rbVideo, RadioGroup rgGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultToolbar = defaultToolbar;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.rbIamge = rbIamge;
        this.rbVideo = rbVideo;
        this.rgGroup = rgGroup;
    }

    @NonNull
    public static ActivityMyPhotoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the hierarchy to root at once. With false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the layout_ attributes on the layout's top element are not applied
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyPhotoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast works while the binding the library builds for this layout extends this type.
        return (ActivityMyPhotoVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_photo_video, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityMyPhotoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMyPhotoVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_photo_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyPhotoVideoBinding bind(@NonNull View view) {
        // Binds to an existing view of this layout instead of inflating a new hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyPhotoVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMyPhotoVideoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_photo_video);
    }
}
