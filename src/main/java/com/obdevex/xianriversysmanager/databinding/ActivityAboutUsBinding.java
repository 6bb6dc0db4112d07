/*
 * Declares the typed holder for the views of the activity_about_us layout. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_about_us, and each cast relies on the library returning this type for that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * so most callers never supply one. The resulting object exposes the view with id include.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View include;

    /**
     * Subclasses pass in the views they already located in the inflated tree, and the reference
     * stays fixed for the life of the binding.
     */
    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View include
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component, so this gives the same result as the four-argument overload
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
        // supplies layout parameters and the new view is not added to it.
        return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityAboutUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
    }
    /**
     * Use this for a view that was already inflated from activity_about_us; the cast inside
     * depends on the view coming from that layout.
     */
    public static ActivityAboutUsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityAboutUsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_about_us);
    }
}
