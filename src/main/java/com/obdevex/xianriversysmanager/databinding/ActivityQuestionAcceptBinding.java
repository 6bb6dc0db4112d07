/*
 * Declares the binding for the question-accept layout: twenty-one view references, each set once
 * in the constructor, and a bindable AcceptQuestionActivity.ClickPresenter. The concrete subclass
 * maps the inflated tree, casts each view and passes them in this constructor's parameter order.
 * It also implements setClickListener so that storing a presenter schedules a rebind. The static
 * inflate and bind overloads reach inflateInternal or ViewDataBinding.bind with the
 * activity_question_accept layout id. When no component is given, they use DataBindingUtil's
 * default component.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.AcceptQuestionActivity;

import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

public abstract class ActivityQuestionAcceptBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText etSolveDescri;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final LinearLayoutCompat imageSolveContainer;

  @NonNull
  public final LinearLayoutCompat imageSolveContainerSec;

  /**
   * Held only as a plain View, so callers must cast it to use anything more specific.
   */
  @NonNull
  public final View include;

  @NonNull
  public final LinearLayout llEditable;

  @NonNull
  public final LinearLayout llNonEditable;

  @NonNull
  public final LinearLayoutCompat llSolve;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final MyGridView solveGrid;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSolveDescri;

  @NonNull
  public final TextView tvSolveMode;

  @NonNull
  public final TextView tvSolveTime;

  @NonNull
  public final TextView tvSolveTimeSec;

  @NonNull
  public final TextView tvStatu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the clickListener variable, null until a presenter is set. It is protected
   * so that the subclass's setClickListener can write it.
   */
  @Bindable
  protected AcceptQuestionActivity.ClickPresenter mClickListener;

  /**
   * The views arrive already cast from the subclass's bindings array, and this constructor only
   * stores them. Many parameters share a type, for example eleven TextViews and three
   * LinearLayoutCompats, so a swapped argument still compiles but binds the wrong view.
   */
  protected ActivityQuestionAcceptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, EditText etSolveDescri, MyGridView gridView,
      LinearLayoutCompat imageSolveContainer, LinearLayoutCompat imageSolveContainerSec,
      View include, LinearLayout llEditable, LinearLayout llNonEditable,
      LinearLayoutCompat llSolve, RelativeLayout rlTitle, MyGridView solveGrid, TextView tvAddImage,
      TextView tvAddress, TextView tvDescription, TextView tvSolveDescri, TextView tvSolveMode,
      TextView tvSolveTime, TextView tvSolveTimeSec, TextView tvStatu, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.etSolveDescri = etSolveDescri;
    this.gridView = gridView;
    this.imageSolveContainer = imageSolveContainer;
    this.imageSolveContainerSec = imageSolveContainerSec;
    this.include = include;
    this.llEditable = llEditable;
    this.llNonEditable = llNonEditable;
    this.llSolve = llSolve;
    this.rlTitle = rlTitle;
    this.solveGrid = solveGrid;
    this.tvAddImage = tvAddImage;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvSolveDescri = tvSolveDescri;
    this.tvSolveMode = tvSolveMode;
    this.tvSolveTime = tvSolveTime;
    this.tvSolveTimeSec = tvSolveTimeSec;
    this.tvStatu = tvStatu;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation also marks the listener dirty and requests a rebind, so the
   * clickable views are rewired on the next pass.
   */
  public abstract void setClickListener(@Nullable AcceptQuestionActivity.ClickPresenter clickListener);

  @Nullable
  public AcceptQuestionActivity.ClickPresenter getClickListener() {
    // Returns the last stored presenter, possibly null, even before a pending rebind has applied
    // it to the views.
    return mClickListener;
  }

  @NonNull
  public static ActivityQuestionAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without a parent's layout
    // params.
    return ViewDataBinding.<ActivityQuestionAcceptBinding>inflateInternal(inflater, R.layout.activity_question_accept, null, false, component);
  }

  @NonNull
  public static ActivityQuestionAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated root is added to that parent.
    return ViewDataBinding.<ActivityQuestionAcceptBinding>inflateInternal(inflater, R.layout.activity_question_accept, root, attachToRoot, component);
  }

  public static ActivityQuestionAcceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionAcceptBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view inflated from the accept layout.
    return (ActivityQuestionAcceptBinding)ViewDataBinding.bind(component, view, R.layout.activity_question_accept);
  }
}
