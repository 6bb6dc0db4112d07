/*
 * Declares typed handles for the fragment_mine layout: a toolbar with a title and an image, a
 * header with a circular image view and three text views, a button, a grid view and their
 * container layouts. There is no bindable variable. The subclass resolves each view and passes it
 * to the constructor, which only stores them. The static inflate overloads build a binding for
 * R.layout.fragment_mine, supplying the default component when none is given, and bind attaches to
 * a root view that is already inflated.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOutLogin;

  @NonNull
  public final MyGridView gridview;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RelativeLayout llCompat;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUserIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass passes each one
   * from the array slot mapped to its id.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOutLogin, MyGridView gridview, CircleImageView ivHead, ImageView ivInfo,
      RelativeLayout llCompat, LinearLayout llHeader, LinearLayoutCompat parent,
      LinearLayout rlTitle, RelativeLayout rlUserIcon, TextView titleView, Toolbar toolbar,
      TextView tvAreaName, TextView tvUserName, TextView tvWorkName) {
    // _localFieldCount tells the base class how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOutLogin = btnOutLogin;
    this.gridview = gridview;
    this.ivHead = ivHead;
    this.ivInfo = ivInfo;
    this.llCompat = llCompat;
    this.llHeader = llHeader;
    this.parent = parent;
    this.rlTitle = rlTitle;
    this.rlUserIcon = rlUserIcon;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvAreaName = tvAreaName;
    this.tvUserName = tvUserName;
    this.tvWorkName = tvWorkName;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and returns its binding with the given
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Uses the default component to bind a view that is already inflated.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a fragment_mine layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
