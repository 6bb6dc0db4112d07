/*
 * Gives typed access to the video preview layout: relativeLayout is the root LinearLayout, and
 * vvPlay is the VideoViewSec player inside it. Inflate overloads without a component pass
 * DataBindingUtil's default component to one that calls ViewDataBinding.inflateInternal with
 * R.layout.activity_video_preview and casts the result. bind wraps an already inflated view
 * through ViewDataBinding.bind. There are no binding variables; callers use the two view fields
 * directly.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.customview.VideoViewSec;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  
  /**
   * Declared as LinearLayout; ActivityVideoPreviewBindingImpl fills it with the root view from
   * slot 0.
   */
  @NonNull
  public final LinearLayout relativeLayout;
  
  /**
   * Filled from slot 1, which is looked up by R.id.vv_play.
   */
  @NonNull
  public final VideoViewSec vvPlay;
  
  /**
   * The subclass passes the views in this order, root first, so parameter order and slot indices
   * must stay in step.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout relativeLayout, VideoViewSec vvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.vvPlay = vvPlay;
  }
  
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityVideoPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityVideoPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_preview, null, false, bindingComponent);
  }
  
  /**
   * Wraps an existing view inflated from activity_video_preview instead of inflating a new one.
   */
  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityVideoPreviewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_video_preview);
  }
}
