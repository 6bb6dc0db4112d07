/*
 * Declares typed handles for the fragment_info_task_and_call layout, whose LinearLayout root holds
 * a SwipeRefreshLayout and a RecyclerView, plus static ways to create or attach such a binding.
 * Each inflate overload ends in inflateInternal with the layout id, and the default component is
 * filled in when none is given. bind casts the binding found for a view that is already inflated.
 * Callers receive a concrete subclass instance; this constructor only stores the views it is
 * handed.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;

public abstract class FragmentInfoTaskAndCallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Receives views already resolved by the subclass; _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected FragmentInfoTaskAndCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, LinearLayout rlParent, SwipeRefreshLayout swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.rlParent = rlParent;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static FragmentInfoTaskAndCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoTaskAndCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoTaskAndCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, which builds the binding for
    // R.layout.fragment_info_task_and_call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_task_and_call, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInfoTaskAndCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_task_and_call, null, false, component);
  }

  public static FragmentInfoTaskAndCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoTaskAndCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a fragment_info_task_and_call layout; the layout id
    // tells bind which binding to build.
    return (FragmentInfoTaskAndCallBinding)bind(component, view, R.layout.fragment_info_task_and_call);
  }
}
