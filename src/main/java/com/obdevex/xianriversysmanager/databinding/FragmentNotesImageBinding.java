/*
 * Gives typed access to the notes photo grid and its RelativeLayout root, plus the static ways to
 * create the binding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_notes_image, using DataBindingUtil's default
 * component when none is passed. The concrete subclass finds the grid by id and passes the root
 * itself as rlParent.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.obdevex.xianriversysmanager.R;

/**
 * Binding for R.layout.fragment_notes_image: a photo grid in a RelativeLayout root, which also
 * takes the empty view when there are no photos.
 */
public abstract class FragmentNotesImageBinding extends ViewDataBinding {
    @NonNull
    public final GridView gridview;
    @NonNull
    public final RelativeLayout rlParent;

    /**
     * Only subclasses call this. rlParent is the root of the layout, so it is the same view that
     * getRoot returns.
     */
    protected FragmentNotesImageBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridview, RelativeLayout rlParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridview = gridview;
        this.rlParent = rlParent;
    }

    public static FragmentNotesImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotesImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for R.layout.fragment_notes_image being a
        // subclass of this type.
        return (FragmentNotesImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_notes_image);
    }

    @NonNull
    public static FragmentNotesImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotesImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotesImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentNotesImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notes_image, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNotesImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is neither attached nor given layout parameters from
        // one.
        return (FragmentNotesImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notes_image, null, false, bindingComponent);
    }
}
