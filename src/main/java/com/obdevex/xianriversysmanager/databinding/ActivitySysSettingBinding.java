/*
 * Gives typed access to the system setting layout, whose one field is the view with id include,
 * and provides static factories for creating it. Inflate overloads without a component pass
 * DataBindingUtil's default component to one that calls ViewDataBinding.inflateInternal with
 * R.layout.activity_sys_setting and casts the result. bind wraps an already inflated view through
 * ViewDataBinding.bind. There are no binding variables, so instances only hold the view reference.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivitySysSettingBinding extends ViewDataBinding {
  
  /**
   * Typed only as View, so callers must cast it or call findViewById on it to reach anything
   * inside.
   */
  @NonNull
  public final View include;
  
  /**
   * ActivitySysSettingBindingImpl passes the view from slot 1 of its bindings array here.
   */
  protected ActivitySysSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
  }
  
  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySysSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sys_setting, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  @Deprecated
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySysSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sys_setting, null, false, bindingComponent);
  }
  
  /**
   * Wraps an existing view inflated from activity_sys_setting instead of inflating a new one.
   */
  public static ActivitySysSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivitySysSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySysSettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sys_setting);
  }
}
