/*
 * Holds typed references to the views of the password-change layout and to the click handler bound
 * to them. It also offers static ways to get an instance, either by inflating
 * R.layout.activity_modify_pass or by binding a view that is already inflated. Each public view
 * field is final and assigned once in the constructor, so a subclass must supply every view when
 * it is built. The handler is kept in clickListener and read through getClickListener; it is
 * written only through the abstract setClickListener, which the subclass implements. The factories
 * without a component pass the library's default component to the deprecated overloads, which do
 * the work.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivity;

public abstract class ActivityModifyPassBinding extends ViewDataBinding {
  
    public final Button btForgetCode;
  
    public final Button btModify;
  
    public final TextView defaultTitle;
  
    public final Toolbar defaultToolbar;
  
    public final AppCompatImageView ivCodeHide;
  
    public final AppCompatImageView ivCodeSecHide;
  
    public final EditText passwordEditText;
  
    public final EditText passwordEditTextSec;
  
    public final EditText userphoneEditText;
  
    public final EditText verifCodeEditText;
  
    @Bindable
    protected ModifyPassActivity.ModifyClickPresenter clickListener;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks. The view arguments
     * arrive already cast from the subclass's mapped view array.
     */
    protected ActivityModifyPassBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btForgetCode,
        Button btModify, TextView defaultTitle, Toolbar defaultToolbar, AppCompatImageView ivCodeHide,
        AppCompatImageView ivCodeSecHide, EditText passwordEditText, EditText passwordEditTextSec,
        EditText userphoneEditText, EditText verifCodeEditText) {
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
     * Implementations must store the value in clickListener and mark bindings dirty, so the views
     * get the new handler on the next pass. Null is allowed.
     */
    public abstract void setClickListener(@Nullable ModifyPassActivity.ModifyClickPresenter clickListener);

    @Nullable
    public ModifyPassActivity.ModifyClickPresenter getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ActivityModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the hierarchy is returned unattached, and a non-null root only
        // supplies layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as inflating with no parent and no attachment. The cast holds only while the
        // binding built for this layout is a subclass of this type.
        return (ActivityModifyPassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_pass, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityModifyPassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_pass, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityModifyPassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from R.layout.activity_modify_pass instead of inflating a
        // new one.
        return (ActivityModifyPassBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_modify_pass);
    }
}
