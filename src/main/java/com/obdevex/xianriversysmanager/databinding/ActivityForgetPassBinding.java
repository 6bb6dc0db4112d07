/*
 * Declares the typed holder for the activity_forget_pass layout. It exposes a toolbar with a
 * title, phone, verification-code and two password EditTexts, two show/hide icons and two buttons,
 * plus one bindable variable of type ForgetPassActivity.ForgetClickPresenter. The inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_forget_pass and return the concrete subclass cast to this type. The click
 * presenter is read through getClickListener and written through the abstract setClickListener.
 * How the stored presenter reaches the views is left to the subclass.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.ForgetPassActivity;

public abstract class ActivityForgetPassBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btForgetCode;
    /**
     * Button that submits the change; any click handling must come through the presenter or from
     * outside this class.
     */
    @NonNull
    public final Button btModify;
    @NonNull
    public final TextView defaultTitle;
    /**
     * The toolbar and its title view are part of this layout's tree and are exposed like any other
     * view.
     */
    @NonNull
    public final Toolbar defaultToolbar;
    /**
     * The two image views sit beside the two password fields; this class does not toggle what they
     * show.
     */
    @NonNull
    public final AppCompatImageView ivCodeHide;
    @NonNull
    public final AppCompatImageView ivCodeSecHide;
    /**
     * The first and second password fields are separate references; nothing here compares their
     * contents.
     */
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final EditText passwordEditTextSec;
    /**
     * Each EditText is exposed as a raw reference, so callers read the input text themselves.
     */
    @NonNull
    public final EditText userphoneEditText;
    @NonNull
    public final EditText verifCodeEditText;
    // variables
    @Bindable
    protected ForgetPassActivity.ForgetClickPresenter mClickListener;

    /**
     * All ten views arrive in alphabetical order of field name. A subclass must pass them in
     * exactly this order, which matters because several share a type, such as the four EditTexts
     * and the two image views.
     */
    protected ActivityForgetPassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btForgetCode, Button btModify, TextView defaultTitle, Toolbar defaultToolbar
        , AppCompatImageView ivCodeHide, AppCompatImageView ivCodeSecHide, EditText passwordEditText
        , EditText passwordEditTextSec, EditText userphoneEditText, EditText verifCodeEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btForgetCode = btForgetCode;
        this.btModify = btModify;
        this.defaultTitle = defaultTitle;
        this.defaultToolbar = defaultToolbar;
        this.ivCodeHide = ivCodeHide;
        this.ivCodeSecHide = ivCodeSecHide;
        this.passwordEditText = passwordEditText;
        this.passwordEditTextSec = passwordEditTextSec;
        this.userphoneEditText = userphoneEditText;
        this.verifCodeEditText = verifCodeEditText;
    }

    /**
     * Returns whatever presenter was last stored in mClickListener, or null until one is assigned.
     */
    @Nullable
    public ForgetPassActivity.ForgetClickPresenter getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static ActivityForgetPassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so this matches the four-argument overload called with that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
        // provides layout parameters.
        return (ActivityForgetPassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return (ActivityForgetPassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pass, null, false, bindingComponent);
    }
    /**
     * Binds to a view that was already inflated from activity_forget_pass; the cast depends on
     * that layout.
     */
    public static ActivityForgetPassBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForgetPassBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityForgetPassBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_forget_pass);
    }
    /**
     * The presenter may be null. This class gives no body here, so storing it and rebinding the
     * views is up to the concrete subclass.
     */
    public abstract void setClickListener(@Nullable ForgetPassActivity.ForgetClickPresenter listener);
}
