/*
 * Declares the binding for the question-report layout: fifteen view references fixed in the
 * constructor and a bindable QuestionReportActivity.ClickPresenter. setClickListener is left
 * abstract for the concrete binding, while getClickListener reads the stored presenter directly.
 * The inflate and bind factories resolve the activity_question_report layout id. When no component
 * is passed, they fall back to DataBindingUtil's default component. Both the views and the
 * presenter field are read by the subclass when it rebinds.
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
import com.obdevex.xianriversysmanager.ui.activity.QuestionReportActivity;
import com.obdevex.xianriversysmanager.ui.customview.MyRadioGroup;

public abstract class ActivityQuestionReportBinding extends ViewDataBinding {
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

  /**
   * Typed as the custom MyRadioGroup, unlike tvMatter below, which is a plain RadioGroup.
   */
  @NonNull
  public final MyRadioGroup radioGroup;

  @NonNull
  public final TextView tvLocation;

  /**
   * As a RadioGroup, its selection is read through its checked button id, not as text.
   */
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

  /**
   * Null until setClickListener is called; protected so the concrete binding can assign it.
   */
  @Bindable
  protected QuestionReportActivity.ClickPresenter mClickListener;

  /**
   * Stores the views in parameter order. Several parameters share a type (four LinearLayoutCompat
   * and six TextView), so a swapped argument compiles but binds the wrong view.
   */
  protected ActivityQuestionReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, EditText etDescri,
      LinearLayoutCompat imageContainer, View include, TextView ivAddImage,
      LinearLayoutCompat llPeople, LinearLayoutCompat llRiver, LinearLayoutCompat llSolve,
      MyRadioGroup radioGroup, TextView tvLocation, RadioGroup tvMatter, TextView tvPeople,
      TextView tvRiverCourse, TextView tvSolveMode, TextView tvTime) {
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
   * Abstract here; the concrete binding decides how a stored presenter reaches the views.
   */
  public abstract void setClickListener(@Nullable QuestionReportActivity.ClickPresenter clickListener);

  @Nullable
  public QuestionReportActivity.ClickPresenter getClickListener() {
    // May be null. Returns the last presenter stored, even before a rebind has applied it.
    return mClickListener;
  }

  @NonNull
  public static ActivityQuestionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without a parent's layout
    // params.
    return ViewDataBinding.<ActivityQuestionReportBinding>inflateInternal(inflater, R.layout.activity_question_report, null, false, component);
  }

  @NonNull
  public static ActivityQuestionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated root is added to that parent.
    return ViewDataBinding.<ActivityQuestionReportBinding>inflateInternal(inflater, R.layout.activity_question_report, root, attachToRoot, component);
  }

  public static ActivityQuestionReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this view and the report layout id.
    return (ActivityQuestionReportBinding)ViewDataBinding.bind(component, view, R.layout.activity_question_report);
  }
}
