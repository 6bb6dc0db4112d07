/*
 * Declares the binding for the picture gallery layout. It holds public final references to the
 * title TextView and the GalleryViewPager, set once by the constructor, plus static factories.
 * Each inflate overload that takes no component passes DataBindingUtil's default component to the
 * deprecated overload, which calls inflateInternal with the gallery layout id. bind() does the
 * same for a view that is already inflated. The concrete subclass supplies both views in its
 * constructor, in the order title then pager.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.customview.GalleryViewPager;

public abstract class ActivityPictureGalleryviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final GalleryViewPager viewer;

  protected ActivityPictureGalleryviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titlebarTitle, GalleryViewPager viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebarTitle = titlebarTitle;
    this.viewer = viewer;
  }

  @NonNull
  public static ActivityPictureGalleryviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureGalleryviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without a parent's layout
    // params.
    return ViewDataBinding.<ActivityPictureGalleryviewBinding>inflateInternal(inflater, R.layout.activity_picture_galleryview, null, false, component);
  }

  @NonNull
  public static ActivityPictureGalleryviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureGalleryviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated root is added to that parent.
    return ViewDataBinding.<ActivityPictureGalleryviewBinding>inflateInternal(inflater, R.layout.activity_picture_galleryview, root, attachToRoot, component);
  }

  public static ActivityPictureGalleryviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureGalleryviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the gallery layout and casts the result to this type.
    return (ActivityPictureGalleryviewBinding)ViewDataBinding.bind(component, view, R.layout.activity_picture_galleryview);
  }
}
