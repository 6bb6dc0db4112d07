/*
 * Gives typed access to the notes report list and its RelativeLayout root, plus the static ways to
 * create the binding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_notes_report, using DataBindingUtil's default
 * component when none is passed. The subclass created for this layout supplies the two views.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obdevex.xianriversysmanager.R;

/**
 * Binding for R.layout.fragment_notes_report: a report list in a RelativeLayout root, which also
 * takes the empty view when there are no reports.
 */
public abstract class FragmentNotesReportBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlParent;

    /**
     * Only subclasses call this, passing the list and root they looked up. Both fields are final
     * and set only here.
     */
    protected FragmentNotesReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, RelativeLayout rlParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.rlParent = rlParent;
    }

    public static FragmentNotesReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotesReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for R.layout.fragment_notes_report being a
        // subclass of this type.
        return (FragmentNotesReportBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_notes_report);
    }

    @NonNull
    public static FragmentNotesReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
        // inflated layout is also added to it.
        return (FragmentNotesReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notes_report, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNotesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with no parent leaves the root unattached and without layout parameters from a
        // parent.
        return (FragmentNotesReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notes_report, null, false, bindingComponent);
    }
}
