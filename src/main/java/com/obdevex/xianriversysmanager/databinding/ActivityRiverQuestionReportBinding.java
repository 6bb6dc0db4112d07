/*
 * Holds typed references to the views of the river question report layout and the click presenter
 * variable, and offers static factories that produce an instance. Every inflate overload without a
 * component passes DataBindingUtil's default component to one that calls
 * ViewDataBinding.inflateInternal with R.layout.activity_river_question_report and casts the
 * result. The bind overloads do the same through ViewDataBinding.bind for a view that is already
 * inflated. ActivityRiverQuestionReportBindingImpl fills the view fields through the protected
 * constructor and implements setClickListener, so callers obtain an instance from these factories
 * rather than constructing one.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.RiverQuestionReportActivity;
import com.obdevex.xianriversysmanager.ui.customview.MyRadioGroup;

public abstract class ActivityRiverQuestionReportBinding extends ViewDataBinding {
  
  @NonNull
  public final Button btnApply;
  
  @NonNull
  public final EditText etDescri;
  
  @NonNull
  public final LinearLayoutCompat imageContainer;
  
  @NonNull
  public final View include;
  
  @NonNull
  public final TextView ivAddImage;
  
  @NonNull
  public final LinearLayoutCompat llPeople;
  
  @NonNull
  public final LinearLayoutCompat llRiver;
  
  @NonNull
  public final LinearLayoutCompat llSolve;
  
  @NonNull
  public final MyRadioGroup radioGroup;
  
  @NonNull
  public final TextView tvLocation;
  
  @NonNull
  public final RadioGroup tvMatter;
  
  @NonNull
  public final TextView tvPeople;
  
  @NonNull
  public final TextView tvRiverCourse;
  
  @NonNull
  public final TextView tvSolveMode;
  
  @NonNull
  public final TextView tvTime;
  
  @Bindable
  protected RiverQuestionReportActivity.ClickPresenter clickListener;
  
  /**
   * Stores each view passed in. The subclass casts them out of its bindings array in exactly this
   * parameter order, so adding or reordering a view means changing both places. _localFieldCount
   * is the number of observed fields; the subclass passes 0.
   */
  protected ActivityRiverQuestionReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, EditText etDescri,
      LinearLayoutCompat imageContainer, View include, TextView ivAddImage,
      LinearLayoutCompat llPeople, LinearLayoutCompat llRiver, LinearLayoutCompat llSolve,
      MyRadioGroup radioGroup, TextView tvLocation, RadioGroup tvMatter,
      TextView tvPeople, TextView tvRiverCourse, TextView tvSolveMode, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.etDescri = etDescri;
    this.imageContainer = imageContainer;
    this.include = include;
    this.ivAddImage = ivAddImage;
    this.llPeople = llPeople;
    this.llRiver = llRiver;
    this.llSolve = llSolve;
    this.radioGroup = radioGroup;
    this.tvLocation = tvLocation;
    this.tvMatter = tvMatter;
    this.tvPeople = tvPeople;
    this.tvRiverCourse = tvRiverCourse;
    this.tvSolveMode = tvSolveMode;
    this.tvTime = tvTime;
  }
  
  /**
   * In the shown implementation this stores the presenter, sets dirty flag 0x1 and requests a
   * rebind. A null presenter leaves btnApply, ivAddImage and tvSolveMode with no click listener
   * after the next bind.
   */
  public abstract void setClickListener(@Nullable RiverQuestionReportActivity.ClickPresenter clickListener);
  
  @Nullable
  public RiverQuestionReportActivity.ClickPresenter getClickListener() {
    return clickListener;
  }
  
  @NonNull
  public static ActivityRiverQuestionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityRiverQuestionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and its layout parameters come
    // from the layout alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ActivityRiverQuestionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityRiverQuestionReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_river_question_report, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  @Deprecated
  public static ActivityRiverQuestionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityRiverQuestionReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_river_question_report, null, false, bindingComponent);
  }
  
  /**
   * Wraps an existing root view inflated from this layout instead of inflating a new tree.
   */
  public static ActivityRiverQuestionReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityRiverQuestionReportBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRiverQuestionReportBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_river_question_report);
  }
}
