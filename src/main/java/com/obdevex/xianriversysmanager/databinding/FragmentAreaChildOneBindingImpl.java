/*
 * Concrete binding for fragment_area_child_one that finds the map view in an inflated root and
 * passes it to the parent. A static table maps the map view's id to slot 1 of the array that
 * mapBindings fills, and slot 0 holds the root RelativeLayout. The layout has no variables or
 * observed fields, so the dirty flag only tracks whether a rebind is pending. The flag starts at
 * -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.MapView;
import com.obdevex.xianriversysmanager.R;

public class FragmentAreaChildOneBindingImpl extends FragmentAreaChildOneBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slot 1 must match the index that the private constructor reads for bmapView.
        sViewsWithIds.put(R.id.bmapView, 1);
    }

    public FragmentAreaChildOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root in slot 0 plus the map view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentAreaChildOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MapView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view, and
        // invalidateAll schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A flag of -1 or 1 both count as pending; only executeBindings brings it back to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled and drops the value, because nothing here reads variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind() so that hasPendingBindings reports true when
            // requestRebind() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // No observed fields in this layout, so no change is handled here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound, so running the bindings only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
