/*
 * Gives typed access to the views of the fragment_news layout: a title toolbar, an info image, a
 * swipe-to-refresh container and a scrolling area holding a Banner and a RecyclerView. Instances
 * come only from the static factories. inflate creates a fresh tree from R.layout.fragment_news,
 * and bind wraps an existing one. Both go through ViewDataBinding, and the resulting subclass
 * fills each final field once in its constructor.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.youth.banner.Banner;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the subclass with the views cast from its bindings array. The order of parameters
   * must match the order of those casts.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivInfo, NestedScrollView nestedScrollView, RecyclerView recycle,
      LinearLayout rlParent, LinearLayout rlTitle, SwipeRefreshLayout swiperefresh,
      TextView titleView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivInfo = ivInfo;
    this.nestedScrollView = nestedScrollView;
    this.recycle = recycle;
    this.rlParent = rlParent;
    this.rlTitle = rlTitle;
    this.swiperefresh = swiperefresh;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Default component. attachToRoot decides whether the new tree is added to root or root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so root and attach are null and false.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single point where inflation happens: inflateInternal inflates R.layout.fragment_news and its
   * result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  /**
   * Same as above with no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_news, using the default component.
   */
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind returns the binding for this view and layout id, cast to this type.
   */
  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_news);
  }
}
