/*
 * Concrete binding for fragment_camera_child_image that finds four tagged views in an inflated
 * root and passes them, with the root itself, to the parent. A static table maps each view id to a
 * slot in the array that mapBindings fills. Slot 0 is the root and doubles as the parent's
 * rlParent field, so no separate root field is kept. A dirty flag with no variables behind it
 * records only whether a rebind is pending.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

public class FragmentCameraChildImageBindingImpl extends FragmentCameraChildImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings is true before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots must match the private constructor's indexes. For example, slot 3 is tv_upload and
        // becomes tvUpload, the last argument to super.
        sViewsWithIds.put(R.id.recyclerview, 1);
        sViewsWithIds.put(R.id.ll_up_or_del, 2);
        sViewsWithIds.put(R.id.tv_upload, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
    }

    public FragmentCameraChildImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCameraChildImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to RelativeLayout and stored as rlParent. The order of
        // arguments is 2, 1, 0, 4, 3.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
        // rlParent is only assigned inside super, so its tag can be cleared only after that call.
        // setRootTag then records this binding on the root.
        this.rlParent.setTag(null);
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
