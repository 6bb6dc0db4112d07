/*
 * Maps the views of the river question report layout into the base class fields and routes clicks
 * on btnApply, ivAddImage and tvSolveMode to the presenter's clickView. Setting the presenter sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. Both then request a rebind. executeBindings
 * snapshots and clears the bits, and if either was set it installs one shared OnClickListenerImpl
 * (or null when there is no presenter) on all three views. Each method that touches mDirtyFlags
 * after construction holds the lock on this instance.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.RiverQuestionReportActivity;
import com.obdevex.xianriversysmanager.ui.customview.MyRadioGroup;

public class ActivityRiverQuestionReportBindingImpl extends ActivityRiverQuestionReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, each with its slot in the
        // bindings array. Slots 0 to 3 are absent here; the constructor takes them as the root,
        // ivAddImage, tvSolveMode and btnApply.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.ll_people, 6);
        sViewsWithIds.put(R.id.tv_people, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.ll_river, 9);
        sViewsWithIds.put(R.id.tv_river_course, 10);
        sViewsWithIds.put(R.id.tv_matter, 11);
        sViewsWithIds.put(R.id.radio_Group, 12);
        sViewsWithIds.put(R.id.et_descri, 13);
        sViewsWithIds.put(R.id.image_container, 14);
        sViewsWithIds.put(R.id.ll_solve, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl clickListenerImpl;

    public ActivityRiverQuestionReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one more than the highest slot, 15 (ll_solve).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRiverQuestionReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that view; for example etDescri comes from slot
        // 13, as R.id.et_descri maps to 13 above. A mismatched index would give the wrong view or
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (EditText) bindings[13]
            , (LinearLayoutCompat) bindings[14]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[9]
            , (LinearLayoutCompat) bindings[15]
            , (MyRadioGroup) bindings[12]
            , (TextView) bindings[5]
            , (RadioGroup) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // The four views taken from slots 0 to 3 have their tags cleared once they are mapped.
        this.btnApply.setTag(null);
        this.ivAddImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSolveMode.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings runs the listener branch even before any
        // presenter is set. That first pass leaves the three views with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. That is harmless
                // because executeBindings tests both bits with the mask 0x3 and does the same work
                // for either.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the clickListener variable, the same id passed to notifyPropertyChanged
            // below. Any other id returns false to say this layout has no such variable.
            if (1 == variableId) {
                setClickListener((RiverQuestionReportActivity.ClickPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable RiverQuestionReportActivity.ClickPresenter ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // ORs rather than assigns, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setClickListener that arrives during
        // binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both branches below use the same presenter.
        RiverQuestionReportActivity.ClickPresenter clickListener = this.clickListener;
        OnClickListenerImpl clickListenerClickViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no presenter the listener stays null, and the next step detaches any
                // listener set on an earlier pass.
                if (clickListener != null) {
                    // read clickListener::clickView
                    clickListenerClickViewAndroidViewViewOnClickListener = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setValue(clickListener));
                }
        }
        // All three views share one listener instance. Which view was clicked is passed through to
        // clickView.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnApply.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivAddImage.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.tvSolveMode.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. The binding keeps one OnClickListenerImpl in
         * clickListenerImpl and calls setValue again on each rebind, so an existing listener picks
         * up the new presenter.
         */
        private RiverQuestionReportActivity.ClickPresenter value;
        public OnClickListenerImpl setValue(RiverQuestionReportActivity.ClickPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the views get no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view itself to clickView.
            this.value.clickView(arg0); 
        }
    }
}
