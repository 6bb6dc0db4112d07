/*
 * Declares typed handles for the fragment_issue layout: a map view, a toolbar with title, image
 * views, an image button, text views, a card and zoom controls, plus one bindable variable holding
 * the click presenter. Subclasses supply every view through the constructor and implement
 * setClickListener, which in the concrete class stores the presenter in mClickListener and
 * requests a rebind so the clickable views pick it up. The static inflate and bind methods create
 * or attach a binding for R.layout.fragment_issue, using the default component unless one is
 * passed.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.customview.BaiduTextView;
import com.obdevex.xianriversysmanager.ui.customview.MyZoomControls;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentIssueReport;

public abstract class FragmentIssueBinding extends ViewDataBinding {
  @NonNull
  public final TextureMapView MapView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageButton ivbReset;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaiduTextView tvBaiduChange;

  @NonNull
  public final TextView tvCurrentP;

  @NonNull
  public final MyZoomControls zoomControls;

  /**
   * Read by getClickListener and by the concrete executeBindings; null until a presenter is set.
   */
  @Bindable
  protected FragmentIssueReport.ReportClickPresenter mClickListener;

  /**
   * Views arrive already resolved from the subclass's bindings array and are stored once; they are
   * final for the life of the binding.
   */
  protected FragmentIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureMapView MapView, TextView textLabel, CardView cardParent, ImageView ivInfo,
      ImageView ivReport, ImageButton ivbReset, LinearLayout rlTitle, TextView titleView,
      Toolbar toolbar, BaiduTextView tvBaiduChange, TextView tvCurrentP, MyZoomControls zoomControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MapView = MapView;
    this.textLabel = textLabel;
    this.cardParent = cardParent;
    this.ivInfo = ivInfo;
    this.ivReport = ivReport;
    this.ivbReset = ivbReset;
    this.rlTitle = rlTitle;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvBaiduChange = tvBaiduChange;
    this.tvCurrentP = tvCurrentP;
    this.zoomControls = zoomControls;
  }

  /**
   * Implementations store the presenter and schedule a rebind, so the click listener on the bound
   * views is replaced on the next pass rather than immediately.
   */
  public abstract void setClickListener(@Nullable FragmentIssueReport.ReportClickPresenter clickListener);

  @Nullable
  public FragmentIssueReport.ReportClickPresenter getClickListener() {
    // Returns the last presenter set, or null if none has been set yet.
    return mClickListener;
  }

  @NonNull
  public static FragmentIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal builds the binding for
    // R.layout.fragment_issue with the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue, null, false, component);
  }

  public static FragmentIssueBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the view's layout and casts it, so view must be the root of a
    // fragment_issue layout.
    return (FragmentIssueBinding)bind(component, view, R.layout.fragment_issue);
  }
}
