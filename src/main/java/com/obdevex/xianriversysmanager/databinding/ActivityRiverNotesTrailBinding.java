package com.obdevex.xianriversysmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Typed access to the map screen views of activity_river_notes_trail: the Baidu map SDK MapView,
 * the include view and a BaiduTextView.
 */
public abstract class ActivityRiverNotesTrailBinding extends ViewDataBinding {
  /**
   * @param _bindingComponent The binding components.
   * @param _root The root view.
   * @param _localFieldCount The number of local fields.
   * @param bmapView The {@link com.baidu.mapapi.map.MapView} mapped to the corresponding variable.
   * @param include The {@link android.view.View} mapped to the corresponding variable.
   * @param tvBaiduChange The {@link com.obdevex.xianriversysmanager.ui.customview.BaiduTextView} mapped to the corresponding variable.
   */
  protected ActivityRiverNotesTrailBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.baidu.mapapi.map.MapView bmapView, android.view.View include,
      com.obdevex.xianriversysmanager.ui.customview.BaiduTextView tvBaiduChange) {
    // _localFieldCount is the number of observed fields, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bmapView = bmapView;
    this.include = include;
    this.tvBaiduChange = tvBaiduChange;
  }

  /**
   * view must be the root of an inflated activity_river_notes_trail, and the default binding
   * component is used.
   */
  public static ActivityRiverNotesTrailBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRiverNotesTrailBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // Binds against activity_river_notes_trail. The cast holds only for a view of that layout.
    return (ActivityRiverNotesTrailBinding)ViewDataBinding.bind(bindingComponent, view, com.obdevex.xianriversysmanager.R.layout.activity_river_notes_trail);
  }

  @NonNull
  public static ActivityRiverNotesTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRiverNotesTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. root also supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRiverNotesTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates activity_river_notes_trail with the given parent and binding component.
    return (ActivityRiverNotesTrailBinding)ViewDataBinding.inflateInternal(inflater, com.obdevex.xianriversysmanager.R.layout.activity_river_notes_trail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRiverNotesTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, with the given component.
    return (ActivityRiverNotesTrailBinding)ViewDataBinding.inflateInternal(inflater, com.obdevex.xianriversysmanager.R.layout.activity_river_notes_trail, null, false, bindingComponent);
  }

  /**
   * The {@link com.baidu.mapapi.map.MapView} mapped to the corresponding variable.
   */
  @NonNull
  public final com.baidu.mapapi.map.MapView bmapView;
  /**
   * The {@link android.view.View} mapped to the corresponding variable.
   */
  @NonNull
  public final android.view.View include;
  /**
   * The {@link com.obdevex.xianriversysmanager.ui.customview.BaiduTextView} mapped to the corresponding variable.
   */
  @NonNull
  public final com.obdevex.xianriversysmanager.ui.customview.BaiduTextView tvBaiduChange;
}
