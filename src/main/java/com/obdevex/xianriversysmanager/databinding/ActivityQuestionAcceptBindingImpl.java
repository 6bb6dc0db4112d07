/*
 * Concrete accept-question binding: it maps the inflated tree into a 22-slot array and wires one
 * presenter as the click listener of the apply button, the add-image text and the solve-mode text.
 * setVariable or setClickListener stores the presenter, sets bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the flags under the lock, wraps the presenter in a
 * reused OnClickListenerImpl and attaches it to the three views. A null presenter yields a null
 * listener, which removes their click handling.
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
import com.obdevex.xianriversysmanager.ui.activity.AcceptQuestionActivity;

public class ActivityQuestionAcceptBindingImpl extends ActivityQuestionAcceptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 (solve mode, add image, apply) do not appear in this table; mapBindings
        // finds them by their binding tags instead. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_statu, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.gridView, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.ll_non_editable, 12);
        sViewsWithIds.put(R.id.tv_solve_time_sec, 13);
        sViewsWithIds.put(R.id.tv_solve_descri, 14);
        sViewsWithIds.put(R.id.image_solve_container_sec, 15);
        sViewsWithIds.put(R.id.solve_grid, 16);
        sViewsWithIds.put(R.id.ll_editable, 17);
        sViewsWithIds.put(R.id.ll_solve, 18);
        sViewsWithIds.put(R.id.tv_solve_time, 19);
        sViewsWithIds.put(R.id.et_solve_descri, 20);
        sViewsWithIds.put(R.id.image_solve_container, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickListenerImpl;

    public ActivityQuestionAcceptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover indices 0 to 21; the largest index belongs to image_solve_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionAcceptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[20]
            , (test.sinfotek.com.comment_lib.mylib.view.MyGridView) bindings[10]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[21]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[15]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (test.sinfotek.com.comment_lib.mylib.view.MyGridView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that located slots 1 to 3 and the root, now that those views are
        // held in fields.
        this.btnApply.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddImage.setTag(null);
        this.tvSolveMode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null flag. The 0x3 mask in executeBindings() covers it together with the listener
                // flag, so a full invalidation rewires all three click listeners.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the same id that setClickListener reports through notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (1 == variableId) {
            // The cast throws ClassCastException if the object is not a ClickPresenter.
            setClickListener((com.obdevex.xianriversysmanager.ui.activity.AcceptQuestionActivity.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.obdevex.xianriversysmanager.ui.activity.AcceptQuestionActivity.ClickPresenter ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The flag is set under the lock so that a pass already running in executeBindings() cannot clear it
            // unseen. Observers are notified after the field and the flag are both updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so a setter that runs after this point sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so this pass uses whichever presenter is stored at this moment.
        com.obdevex.xianriversysmanager.ui.activity.AcceptQuestionActivity.ClickPresenter clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerClickViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: after setClickListener(p) the flags are 0x1, and 0x1 & 0x3 is nonzero.
                // The lazily created OnClickListenerImpl is reused, given p and returned. With a
                // null presenter this branch is skipped and the listener stays null.
                if (clickListener != null) {
                    // read clickListener::clickView
                    clickListenerClickViewAndroidViewViewOnClickListener = (((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener instance, so the presenter must tell them apart
            // by the View passed to clickView.
            this.btnApply.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.tvAddImage.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.tvSolveMode.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
        }
    }
    // Forwards clicks to the bound presenter
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Non-null whenever this instance is attached, because setValue returns null for a null
         * presenter and executeBindings only calls it with a non-null one.
         */
        private AcceptQuestionActivity.ClickPresenter value;
        public OnClickListenerImpl setValue(AcceptQuestionActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickView(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
