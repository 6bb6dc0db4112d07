/*
 * Base binding of the video grid layout, holding its two views in final fields set once by the
 * constructor. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_notes_video. When the caller gives no component,
 * DataBindingUtil's default one is supplied, and the result is cast to this type.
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
 * Binding for R.layout.fragment_notes_video: a video grid in a RelativeLayout root, which also
 * takes the empty view when there are no videos.
 */
public abstract class FragmentNotesVideoBinding extends ViewDataBinding {
    @NonNull
    public final GridView gridview;
    @NonNull
    public final RelativeLayout rlParent;

    /**
     * _localFieldCount is how many observable fields the subclass watches; it goes straight to
     * ViewDataBinding.
     */
    protected FragmentNotesVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridview, RelativeLayout rlParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridview = gridview;
        this.rlParent = rlParent;
    }

    public static FragmentNotesVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotesVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding class is chosen by the layout id, so this cast expects a view inflated from
        // this layout.
        return (FragmentNotesVideoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_notes_video);
    }

    @NonNull
    public static FragmentNotesVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the view comes back unattached, though root still supplies its
     * layout params.
     */
    @NonNull
    public static FragmentNotesVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotesVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentNotesVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notes_video, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout params.
     */
    @Deprecated
    @NonNull
    public static FragmentNotesVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentNotesVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notes_video, null, false, bindingComponent);
    }
}
