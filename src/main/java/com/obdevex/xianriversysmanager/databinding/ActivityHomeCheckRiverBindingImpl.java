/*
 * Wires the river-check screen's views to its RiverClickPresenter. Construction maps the view tree
 * into eight slots, hands them to the base class and marks a full refresh, and setClickListener
 * stores the presenter and sets a dirty bit. executeBindings takes and clears the bits under the
 * object lock. When bit 0x1 or 0x2 is set, it gives the four image views and the BaiduTextView one
 * shared wrapper whose onClick calls the presenter's clickView. Without a presenter, those five
 * views get a null listener.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.customview.BaiduTextView;

public class ActivityHomeCheckRiverBindingImpl extends ActivityHomeCheckRiverBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.bmapView, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerClickViewAndroidViewViewOnClickListener;

    public ActivityHomeCheckRiverBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the highest index read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomeCheckRiverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers. For
        // example, the map view is passed first but sits in slot 7.
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (BaiduTextView) bindings[1]
            );
        // The six views outside sViewsWithIds (slots 0 to 5) have their tags reset to null, while
        // the toolbar and map view are left untouched.
        this.ivFabMore.setTag(null);
        this.ivQuestionReport.setTag(null);
        this.ivTakePhoto.setTag(null);
        this.ivbReset.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBaiduChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x2 requests a full refresh. Any pending 0x1 is overwritten, which is fine because
     * 0x2 alone passes the 0x3 test.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1, the presenter, is accepted. Other ids return false and change
        // nothing.
        if (1 == variableId) {
            setClickListener((com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity.RiverClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity.RiverClickPresenter ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable maps to this presenter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a presenter set during this
        // pass leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity.RiverClickPresenter clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerClickViewAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the views
        // are rebound even with no presenter.
        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                // reuse the cached listener wrapper, creating it on first use
                clickListenerClickViewAndroidViewViewOnClickListener = (((mClickListenerClickViewAndroidViewViewOnClickListener == null) ? (mClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickViewAndroidViewViewOnClickListener).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivFabMore.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivQuestionReport.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivTakePhoto.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivbReset.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            // The BaiduTextView shares the same wrapper as the image views, so clickView must
            // distinguish all five by the view it is passed.
            this.tvBaiduChange.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity.RiverClickPresenter value;
        public OnClickListenerImpl setValue(com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity.RiverClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the presenter most recently stored by setValue, so one cached wrapper keeps
            // working across presenter changes.
            this.value.clickView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
