/*
 * Implements the password-change binding: it locates the layout's views once, then keeps the four
 * clickable views wired to the current click presenter. Setting the presenter, or calling
 * invalidateAll, records a bit in mDirtyFlags and asks the library to rebind. executeBindings
 * later takes and clears those bits under the object lock. If either bit is set, it installs one
 * shared OnClickListenerImpl on the two buttons and two image views, or removes their listeners
 * when the presenter is null. The nested listener forwards every click to the presenter's
 * clickView along with the clicked view.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;

public class ActivityModifyPassBindingImpl extends ActivityModifyPassBinding  {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout IDs to slots of the bindings array. Slot 0 holds the root, and slots 1 to 4, the
     * views given click listeners, are absent here because they are found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_toolbar, 5);
        sViewsWithIds.put(R.id.default_title, 6);
        sViewsWithIds.put(R.id.userphone_editText, 7);
        sViewsWithIds.put(R.id.verif_code_editText, 8);
        sViewsWithIds.put(R.id.password_editText, 9);
        sViewsWithIds.put(R.id.password_editText_sec, 10);
    }
    
    private final LinearLayout mboundView0;
        
    private OnClickListenerImpl mClickListenerClickViewAndroidViewViewOnClickListener;
    
    /**
     * Bit 1 (1L) marks a changed click presenter and bit 2 (2L) a full invalidation. The initial
     * -1 sets every bit, so the first pass always runs.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityModifyPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: root slot 0 plus slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        // Clears the tags by which mapBindings located slots 1 to 4; the root layout's tag is
        // cleared the same way below.
        this.btForgetCode.setTag(null);
        this.btModify.setTag(null);
        this.ivCodeHide.setTag(null);
        this.ivCodeSecHide.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can find it from the view.
        setRootTag(root);
        // Starts with a full pass, so listeners are set even if setClickListener is never called.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the full-invalidation bit, which the
                // 0x3 mask in executeBindings still catches.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the one this class treats as the click presenter. Any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setClickListener((com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivity.ModifyClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivity.ModifyClickPresenter clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property 1 before scheduling, so they learn of the change even
        // though the views update later, on the rebind pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flags inside the lock, so a presenter set during this
            // pass raises a new bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivity.ModifyClickPresenter clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerClickViewAndroidViewViewOnClickListener = null;

        // Example: after setClickListener the flags are 1, and after invalidateAll they are 2.
        // Both 1 & 3 and 2 & 3 are non-zero, so either case rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // A single OnClickListenerImpl instance is created on first use and reused, with
                // its presenter swapped by setValue.
                if (clickListener != null) {
                    // read clickListener::clickView
                    clickListenerClickViewAndroidViewViewOnClickListener = (((mClickListenerClickViewAndroidViewViewOnClickListener == null) ? (mClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickViewAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the local stays null, so this clears the listeners on all four
            // views.
            this.btForgetCode.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.btModify.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivCodeHide.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivCodeSecHide.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that receives clicks; it is replaced on each rebind.
         */
        private com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivity.ModifyClickPresenter value;
        public OnClickListenerImpl setValue(com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivity.ModifyClickPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All four views share this instance, so clickView gets the clicked view to tell them
            // apart.
            this.value.clickView(arg0);
        }
    }
}
