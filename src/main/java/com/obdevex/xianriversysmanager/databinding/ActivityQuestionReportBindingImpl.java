/*
 * Binds the question-report layout: it finds sixteen view slots under the inflated root, passes
 * fifteen of them to the parent binding and wires one click presenter to four views. Setting the
 * presenter through setVariable or setClickListener sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the object lock, then installs one
 * shared OnClickListenerImpl on the apply button, the add-image view and the river-course and
 * solve-mode text views. Bit 0x1 tracks the presenter and bit 0x2 a full invalidation.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

public class ActivityQuestionReportBindingImpl extends ActivityQuestionReportBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slot indexes in the bindings array. Slots 1 to 4 are absent
        // here, so the views in them are located through their data-binding tags rather than by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.ll_people, 7);
        sViewsWithIds.put(R.id.tv_people, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.ll_river, 10);
        sViewsWithIds.put(R.id.tv_matter, 11);
        sViewsWithIds.put(R.id.radio_Group, 12);
        sViewsWithIds.put(R.id.et_descri, 13);
        sViewsWithIds.put(R.id.image_container, 14);
        sViewsWithIds.put(R.id.ll_solve, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerClickViewAndroidViewViewOnClickListener;

    public ActivityQuestionReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indexes 0 to 15: 0 is the root, 1 to 4 are the tagged views and 5 to
        // 15 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so each cast must match
        // the view type in its slot. A mismatch throws ClassCastException here. Zero local fields
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[7]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[10]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[15]
            , (com.obdevex.xianriversysmanager.ui.customview.MyRadioGroup) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // These four views were found by tag, so their tags are cleared once they are mapped.
        this.btnApply.setTag(null);
        this.ivAddImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRiverCourse.setTag(null);
        this.tvSolveMode.setTag(null);
        // Tags the root with this binding so it can be looked up again from the root view.
        setRootTag(root);
        // Marks everything dirty so the first pass installs the click listeners, which stay null
        // until a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. Assigning rather than ORing drops a pending 0x1
                // bit, which costs nothing because 0x2 alone already makes executeBindings reapply
                // listeners from the current presenter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, from a change until the next executeBindings
        // clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click presenter, and any other id returns false. A value of another
        // type throws ClassCastException at the cast.
        if (1 == variableId) {
            setClickListener((com.obdevex.xianriversysmanager.ui.activity.QuestionReportActivity.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.obdevex.xianriversysmanager.ui.activity.QuestionReportActivity.ClickPresenter ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORed in so that a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1 as changed to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made during binding sets new
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obdevex.xianriversysmanager.ui.activity.QuestionReportActivity.ClickPresenter clickListener = mClickListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Example: after construction the flags are 0x2, and after setClickListener they are 0x1
        // or 0x3. Each of these passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // One adapter instance is created lazily and reused on later passes, and setValue
                // points it at the current presenter. With a null presenter the listener stays
                // null.
                if (clickListener != null) {
                    // read clickListener::clickView
                    androidViewViewOnClickListener = (((mClickListenerClickViewAndroidViewViewOnClickListener == null) ? (mClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickViewAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the presenter is null, passing null removes any earlier click handling from all
            // four views.
            this.btnApply.setOnClickListener(androidViewViewOnClickListener);
            this.ivAddImage.setOnClickListener(androidViewViewOnClickListener);
            this.tvRiverCourse.setOnClickListener(androidViewViewOnClickListener);
            this.tvSolveMode.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obdevex.xianriversysmanager.ui.activity.QuestionReportActivity.ClickPresenter value;
        /**
         * Returns null for a null presenter, so the caller installs no listener rather than one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.obdevex.xianriversysmanager.ui.activity.QuestionReportActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The same instance serves all four views, so the view argument passed on to clickView
            // is what tells them apart.
            this.value.clickView(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
