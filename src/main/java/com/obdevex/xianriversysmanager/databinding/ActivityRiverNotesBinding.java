package com.obdevex.xianriversysmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Typed access to the views with ids in activity_river_notes. This layout declares no variables.
 */
public abstract class ActivityRiverNotesBinding extends ViewDataBinding {
  /**
   * @param _bindingComponent The binding components.
   * @param _root The root view.
   * @param _localFieldCount The number of local fields.
   * @param include The {@link android.view.View} mapped to the corresponding variable.
   * @param recyclerview The {@link android.support.v7.widget.RecyclerView} mapped to the corresponding variable.
   * @param rlFooterContent The {@link android.widget.RelativeLayout} mapped to the corresponding variable.
   * @param swiperefreshlayout The {@link android.support.v4.widget.SwipeRefreshLayout} mapped to the corresponding variable.
   * @param tvLoadMore The {@link android.widget.TextView} mapped to the corresponding variable.
   */
  protected ActivityRiverNotesBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.view.View include, android.support.v7.widget.RecyclerView recyclerview,
      android.widget.RelativeLayout rlFooterContent, android.support.v4.widget.SwipeRefreshLayout swiperefreshlayout,
      android.widget.TextView tvLoadMore) {
    // The views arrive already looked up by the subclass and stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerview = recyclerview;
    this.rlFooterContent = rlFooterContent;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvLoadMore = tvLoadMore;
  }

  /**
   * view must be the root of an inflated activity_river_notes, and the default binding component
   * is used.
   */
  public static ActivityRiverNotesBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRiverNotesBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // Binds against the activity_river_notes layout id. The cast holds only for a view of that
    // layout.
    return (ActivityRiverNotesBinding)ViewDataBinding.bind(bindingComponent, view, com.obdevex.xianriversysmanager.R.layout.activity_river_notes);
  }

  @NonNull
  public static ActivityRiverNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRiverNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated root to root, and root supplies
    // layout params either way.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRiverNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates activity_river_notes under the given parent and component.
    return (ActivityRiverNotesBinding)ViewDataBinding.inflateInternal(inflater, com.obdevex.xianriversysmanager.R.layout.activity_river_notes, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRiverNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, using the given component.
    return (ActivityRiverNotesBinding)ViewDataBinding.inflateInternal(inflater, com.obdevex.xianriversysmanager.R.layout.activity_river_notes, null, false, bindingComponent);
  }

  /**
   * The {@link android.view.View} mapped to the corresponding variable.
   */
  @NonNull
  public final android.view.View include;
  /**
   * The {@link android.support.v7.widget.RecyclerView} mapped to the corresponding variable.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerview;
  /**
   * The {@link android.widget.RelativeLayout} mapped to the corresponding variable.
   */
  @NonNull
  public final android.widget.RelativeLayout rlFooterContent;
  /**
   * The {@link android.support.v4.widget.SwipeRefreshLayout} mapped to the corresponding variable.
   */
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swiperefreshlayout;
  /**
   * The {@link android.widget.TextView} mapped to the corresponding variable.
   */
  @NonNull
  public final android.widget.TextView tvLoadMore;
}
