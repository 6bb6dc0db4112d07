/*
 * Builds the concrete binding for activity_addr_list. mapBindings walks the tree once and fills a
 * 7-slot array: slot 0 is the root LinearLayout, and slots 1 to 6 are the ids listed in
 * sViewsWithIds. The private constructor spreads those slots into the parent's fields. No
 * variables or fields are observed, so the only state is the dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

public class ActivityAddrListBindingImpl extends ActivityAddrListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these puts, and the array length of 7 passed below must
        // stay one more than the highest slot.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.ll_index, 3);
        sViewsWithIds.put(R.id.tv_index, 4);
        sViewsWithIds.put(R.id.indexbar, 5);
        sViewsWithIds.put(R.id.tv_toast, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, but the constructor's call to invalidateAll sets it to 1 at once.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddrListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddrListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by number into the parent's alphabetical parameter list. For example,
        // indexbar comes from slot 5, llIndex from slot 3 and tvIndex from slot 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.obdevex.xianriversysmanager.ui.customview.IndexBar) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Forces a first binding pass even though there is nothing to bind yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because callers on other threads and the binding pass share this field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run and set the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id gets true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
