/*
 * Gives typed access to the views of the fragment_news_lis layout: a swipe-to-refresh container, a
 * parent LinearLayout, and a NestedScrollView holding a Banner and a RecyclerView. The static
 * inflate methods create the tree from R.layout.fragment_news_lis, and bind wraps an existing one.
 * Both call into ViewDataBinding, and the subclass constructor assigns each final field once.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;
import com.youth.banner.Banner;

public abstract class FragmentNewsLisBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Receives the five views that the subclass casts from its bindings array, in matching order.
   */
  protected FragmentNewsLisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout llParent, NestedScrollView nestedScrollView,
      RecyclerView recycle, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llParent = llParent;
    this.nestedScrollView = nestedScrollView;
    this.recycle = recycle;
    this.swiperefresh = swiperefresh;
  }

  /**
   * Default component. attachToRoot decides whether the tree is added to root or root only
   * provides layout parameters.
   */
  @NonNull
  public static FragmentNewsLisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent container.
   */
  @NonNull
  public static FragmentNewsLisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.fragment_news_lis, and the result
   * is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsLisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewsLisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_lis, root, attachToRoot, component);
  }

  /**
   * Same as above with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsLisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewsLisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_lis, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_news_lis, with the default component.
   */
  public static FragmentNewsLisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for this view and layout id, cast to this type.
   */
  @Deprecated
  public static FragmentNewsLisBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsLisBinding)ViewDataBinding.bind(component, view, R.layout.fragment_news_lis);
  }
}
