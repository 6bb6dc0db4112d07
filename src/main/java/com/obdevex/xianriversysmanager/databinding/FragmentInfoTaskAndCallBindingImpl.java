/*
 * Concrete binding for the task-and-call layout. The constructor collects the three views into an
 * array with mapBindings, hands them to the parent in its parameter order and then schedules a
 * first bind. There are no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear a single dirty bit.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;

public class FragmentInfoTaskAndCallBindingImpl extends FragmentInfoTaskAndCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swiperefreshlayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public FragmentInfoTaskAndCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: the root LinearLayout in slot 0, the refresh layout in 1 and the recycler view
        // in 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInfoTaskAndCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Only the root has its tag cleared; the two child views are found by id through
        // sViewsWithIds.
        this.rlParent.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it; the layout has no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int variableId) {
        // No observable fields are registered (local field count 0), so this returns false for
        // every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags to 0; there is nothing to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
