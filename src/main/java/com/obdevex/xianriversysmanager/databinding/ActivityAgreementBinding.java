/*
 * Declares the typed holder for the activity_agreement layout, which exposes an include view and a
 * WebView. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_agreement. Callers get back the concrete subclass,
 * cast to this type, with both references filled by its constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivityAgreementBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View include;
    /**
     * Holds the WebView from the layout; this class does not load or configure any content in it.
     */
    @NonNull
    public final WebView webview;

    /**
     * The two views arrive in alphabetical order of field name, and the subclass picks each one
     * from a fixed slot of its bindings array.
     */
    protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View include, WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.webview = webview;
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so this matches the four-argument overload called with that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAgreementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
        // provides layout parameters.
        return (ActivityAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityAgreementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return (ActivityAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from activity_agreement; the cast depends on that
     * layout.
     */
    public static ActivityAgreementBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAgreementBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityAgreementBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_agreement);
    }
}
