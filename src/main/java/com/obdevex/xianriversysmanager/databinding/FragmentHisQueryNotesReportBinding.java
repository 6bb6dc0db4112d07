/*
 * Abstract binding for the notes-report layout that exposes a single hellocharts LineChartView,
 * set once by the protected constructor. All inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.fragment_his_query_notes_report. Overloads without
 * a component use the default one, and the single-argument form inflates with no parent and no
 * attachment. The bind overloads wrap a view tree that already exists, and the cast succeeds only
 * for a tree built from this layout.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdevex.xianriversysmanager.R;

import lecho.lib.hellocharts.view.LineChartView;

public abstract class FragmentHisQueryNotesReportBinding extends ViewDataBinding {

    @NonNull
    public final LineChartView lineChart;

    /**
     * The chart reference is final and assigned after super, so subclasses must pass it at
     * construction time.
     */
    protected FragmentHisQueryNotesReportBinding(Object bindingComponent, View root, int localFieldCount
        , LineChartView lineChart) {
        super(bindingComponent, root, localFieldCount);
        this.lineChart = lineChart;
    }

    @NonNull
    public static FragmentHisQueryNotesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHisQueryNotesReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHisQueryNotesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and a false attachToRoot make this the same as the four-argument form with
        // no container.
        return (FragmentHisQueryNotesReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_his_query_notes_report, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHisQueryNotesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHisQueryNotesReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_his_query_notes_report, root, attachToRoot, bindingComponent);
    }

    /**
     * Delegates with the default component, matching an inflate that used the default.
     */
    public static FragmentHisQueryNotesReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHisQueryNotesReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup uses the report layout id, so views from another layout do not produce this
        // type.
        return (FragmentHisQueryNotesReportBinding)bind(bindingComponent, view, R.layout.fragment_his_query_notes_report);
    }
}
