/*
 * Concrete binding for fragment_area that finds six tagged views in an inflated root and passes
 * them to the parent's constructor. A static table maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 holding the root RelativeLayout. The layout declares no variables
 * or observed fields, so the only state is a dirty flag. The flag starts nonzero, invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public class FragmentAreaBindingImpl extends FragmentAreaBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a pending binding is reported from construction on.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots 1 to 6 must match the indexes read in the private constructor. For example, slot 4
        // is iv_info and becomes ivInfo, the first argument to super.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.iv_info, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    public FragmentAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from the slot array in the parent's alphabetical order, not in slot
        // order: 4, 1, 5, 3, 2, 6.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[1], (TabLayout) bindings[5], (TextView) bindings[3], (Toolbar) bindings[2], (ViewPager) bindings[6]);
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
            // The flag is set before requestRebind() is called, so hasPendingBindings already
            // reports true when that call runs.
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
