/*
 * Gives typed access to the two views of the fragment_news_center layout: a TabLayout and a
 * ViewPager. The static inflate methods build the tree from R.layout.fragment_news_center, and
 * bind wraps a tree that already exists. Both reach ViewDataBinding, and the subclass constructor
 * sets the two final fields.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdevex.xianriversysmanager.R;

public abstract class FragmentNewsCenterBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpNewsHome;

  /**
   * Stores the tab strip and pager that the subclass casts out of its bindings array.
   */
  protected FragmentNewsCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager vpNewsHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpNewsHome = vpNewsHome;
  }

  /**
   * Uses the default component. attachToRoot controls whether the tree joins root or only takes
   * layout parameters from it.
   */
  @NonNull
  public static FragmentNewsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static FragmentNewsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation passes through inflateInternal with R.layout.fragment_news_center, and the
   * result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewsCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_center, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewsCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_center, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_news_center view, using the default component.
   */
  public static FragmentNewsCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this view and layout id and casts it.
   */
  @Deprecated
  public static FragmentNewsCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsCenterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_news_center);
  }
}
