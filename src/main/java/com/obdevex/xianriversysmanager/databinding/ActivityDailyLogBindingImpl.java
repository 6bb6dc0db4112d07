/*
 * Builds the concrete binding for activity_daily_log. mapBindings walks the tree once and fills a
 * 6-slot array: slot 0 is the root LinearLayout, and slots 1 to 5 are the ids in sViewsWithIds.
 * The private constructor maps those slots onto the parent's alphabetically ordered fields. There
 * are no variables or observed fields, so the binding cycle only sets and clears mDirtyFlags.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

public class ActivityDailyLogBindingImpl extends ActivityDailyLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.swiperefreshlayout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.rl_footer_content, 4);
        // Slots run from 1 to 5 in the order of these puts; the length of 6 passed to mapBindings
        // below is the highest slot plus one.
        sViewsWithIds.put(R.id.tv_load_more, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, but the constructor's call to invalidateAll sets it to 1 at once.
     */
    private long mDirtyFlags = -1L;

    public ActivityDailyLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDailyLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, recyclerview comes from
        // slot 3, rlFooterContent from slot 4 and swiperefreshlayout from slot 2, to match the
        // parent's alphabetical parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Forces one initial binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flag can be written from other threads while the binding pass clears
        // it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there is nothing to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
