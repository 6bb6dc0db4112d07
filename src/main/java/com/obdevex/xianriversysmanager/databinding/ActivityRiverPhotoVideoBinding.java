package com.obdevex.xianriversysmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Typed access to activity_river_photo_video: a toolbar with a back image, a radio group of three
 * buttons, and a container below. Names such as rbIamge match the layout ids.
 */
public abstract class ActivityRiverPhotoVideoBinding extends ViewDataBinding {
  /**
   * @param _bindingComponent The binding components.
   * @param _root The root view.
   * @param _localFieldCount The number of local fields.
   * @param defaultToolbar The {@link android.support.v7.widget.Toolbar} mapped to the corresponding variable.
   * @param fragmentContainer The {@link android.widget.RelativeLayout} mapped to the corresponding variable.
   * @param ivBack The {@link android.widget.ImageView} mapped to the corresponding variable.
   * @param rbIamge The {@link android.widget.RadioButton} mapped to the corresponding variable.
   * @param rbReport The {@link android.widget.RadioButton} mapped to the corresponding variable.
   * @param rbVideo The {@link android.widget.RadioButton} mapped to the corresponding variable.
   * @param rgGroup The {@link android.widget.RadioGroup} mapped to the corresponding variable.
   */
  protected ActivityRiverPhotoVideoBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.support.v7.widget.Toolbar defaultToolbar,
      android.widget.RelativeLayout fragmentContainer, android.widget.ImageView ivBack,
      android.widget.RadioButton rbIamge, android.widget.RadioButton rbReport,
      android.widget.RadioButton rbVideo, android.widget.RadioGroup rgGroup) {
    // Views are stored as given. The subclass looks them up by id before calling this.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultToolbar = defaultToolbar;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.rbIamge = rbIamge;
    this.rbReport = rbReport;
    this.rbVideo = rbVideo;
    this.rgGroup = rgGroup;
  }

  /**
   * view must be the root of an inflated activity_river_photo_video, and the default binding
   * component is used.
   */
  public static ActivityRiverPhotoVideoBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRiverPhotoVideoBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // Binds against activity_river_photo_video. The cast holds only for that layout's root.
    return (ActivityRiverPhotoVideoBinding)ViewDataBinding.bind(bindingComponent, view, com.obdevex.xianriversysmanager.R.layout.activity_river_photo_video);
  }

  @NonNull
  public static ActivityRiverPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRiverPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. root supplies layout params
    // either way.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRiverPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates activity_river_photo_video under the given parent and component.
    return (ActivityRiverPhotoVideoBinding)ViewDataBinding.inflateInternal(inflater, com.obdevex.xianriversysmanager.R.layout.activity_river_photo_video, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRiverPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, using the given component.
    return (ActivityRiverPhotoVideoBinding)ViewDataBinding.inflateInternal(inflater, com.obdevex.xianriversysmanager.R.layout.activity_river_photo_video, null, false, bindingComponent);
  }

  /**
   * The {@link android.support.v7.widget.Toolbar} mapped to the corresponding variable.
   */
  @NonNull
  public final android.support.v7.widget.Toolbar defaultToolbar;
  /**
   * The {@link android.widget.RelativeLayout} mapped to the corresponding variable.
   */
  @NonNull
  public final android.widget.RelativeLayout fragmentContainer;
  /**
   * The {@link android.widget.ImageView} mapped to the corresponding variable.
   */
  @NonNull
  public final android.widget.ImageView ivBack;
  /**
   * The {@link android.widget.RadioButton} mapped to the corresponding variable.
   */
  @NonNull
  public final android.widget.RadioButton rbIamge;
  /**
   * The {@link android.widget.RadioButton} mapped to the corresponding variable.
   */
  @NonNull
  public final android.widget.RadioButton rbReport;
  /**
   * The {@link android.widget.RadioButton} mapped to the corresponding variable.
   */
  @NonNull
  public final android.widget.RadioButton rbVideo;
  /**
   * The {@link android.widget.RadioGroup} mapped to the corresponding variable.
   */
  @NonNull
  public final android.widget.RadioGroup rgGroup;
}
