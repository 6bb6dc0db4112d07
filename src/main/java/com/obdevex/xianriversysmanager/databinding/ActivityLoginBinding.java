/*
 * Exposes the login form's views and its single bindable click presenter, plus the static ways to
 * create the binding. The inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_login, using DataBindingUtil's default component
 * when none is passed. setClickListener is implemented by the subclass, and getClickListener
 * returns whatever that setter last stored in mClickListener.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.LoginActivity;

/**
 * Binding for activity_login. It holds six views plus one bindable variable, clickListener, of
 * type LoginActivity.LoginClickPresenter, which gets the clicks of the login button and the
 * forgot-password and agreement links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvForgetPass;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Bindable
    protected LoginActivity.LoginClickPresenter mClickListener;

    /**
     * Only the concrete subclass calls this, passing the views it looked up. mClickListener stays
     * null until setClickListener runs.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin, EditText etPassword, EditText etPhone, TextView tvAgreement
        , TextView tvForgetPass, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.tvAgreement = tvAgreement;
        this.tvForgetPass = tvForgetPass;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public LoginActivity.LoginClickPresenter getClickListener() {
        // Returns null until a presenter is set, or after null was set.
        return mClickListener;
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false only supplies layout parameters.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root is neither attached nor given parent-based
        // layout parameters.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for R.layout.activity_login being a subclass of
        // this type.
        return (ActivityLoginBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }

    /**
     * Null is accepted. It is also reached through setVariable with variable id 1.
     */
    public abstract void setClickListener(@Nullable LoginActivity.LoginClickPresenter listener);
}
