/*
 * Holds typed references to the views of the fragment_my_river layout, so callers reach the
 * toolbar, map, lists and text fields without looking them up by id. Callers get an instance from
 * a static method. The inflate overloads build a new view tree from the layout, and bind wraps a
 * tree that already exists. Every path ends in a ViewDataBinding library call with
 * R.layout.fragment_my_river. A subclass constructor fills each final field once.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.customview.BaiduTextView;

public abstract class FragmentMyRiverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRiverInfo;

  @NonNull
  public final ListView listRiverData;

  @NonNull
  public final LinearLayout llMarkContainer;

  @NonNull
  public final ListView lvSite;

  @NonNull
  public final RelativeLayout mapParent;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final BaiduTextView tvBaiduChange;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvSpotName;

  /**
   * Receives the views in the order the subclass casts them out of its bindings array and stores
   * each one once. _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected FragmentMyRiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRiverInfo, ListView listRiverData, LinearLayout llMarkContainer, ListView lvSite,
      RelativeLayout mapParent, TextureMapView mapView, LinearLayout rlTitle, TextView titleView,
      Toolbar toolbar, TextView tvAddress, BaiduTextView tvBaiduChange, TextView tvCheckDate,
      TextView tvSpotName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRiverInfo = ivRiverInfo;
    this.listRiverData = listRiverData;
    this.llMarkContainer = llMarkContainer;
    this.lvSite = lvSite;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.rlTitle = rlTitle;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBaiduChange = tvBaiduChange;
    this.tvCheckDate = tvCheckDate;
    this.tvSpotName = tvSpotName;
  }

  /**
   * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot true adds the new
   * tree to root, while false uses root only to build layout parameters.
   */
  @NonNull
  public static FragmentMyRiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentMyRiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here: inflateInternal inflates R.layout.fragment_my_river and returns
   * its binding, which is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentMyRiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyRiverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_river, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentMyRiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyRiverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_river, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_my_river instead of creating a new one, using
   * the default component.
   */
  public static FragmentMyRiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up the binding for this view and R.layout.fragment_my_river; the
   * result is cast to this type.
   */
  @Deprecated
  public static FragmentMyRiverBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyRiverBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_river);
  }
}
