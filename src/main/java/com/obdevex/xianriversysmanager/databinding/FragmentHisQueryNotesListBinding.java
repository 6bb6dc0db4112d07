/*
 * Abstract binding for the notes-list layout that exposes its recycler view and unit text view as
 * final fields, which the concrete subclass fills through the protected constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_his_query_notes_list.
 * The shorter overloads fill in the default component, and the single-argument form also uses a
 * null parent with attachToRoot false. The bind overloads wrap a view tree that already exists, so
 * callers use inflate for a new tree and bind for one inflated elsewhere.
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
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public abstract class FragmentHisQueryNotesListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvUnit;

    /**
     * localFieldCount passes straight to the superclass, and the view fields are assigned only
     * after super returns.
     */
    protected FragmentHisQueryNotesListBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerview, TextView tvUnit) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerview = recyclerview;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static FragmentHisQueryNotesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHisQueryNotesListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is attached nowhere and the caller must
        // add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHisQueryNotesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHisQueryNotesListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_his_query_notes_list, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHisQueryNotesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHisQueryNotesListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_his_query_notes_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component, so it matches an inflate call that also used the default.
     */
    public static FragmentHisQueryNotesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHisQueryNotesListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup goes by this layout id, so the cast holds only when the view was inflated
        // from the notes-list layout.
        return (FragmentHisQueryNotesListBinding)bind(bindingComponent, view, R.layout.fragment_his_query_notes_list);
    }
}
