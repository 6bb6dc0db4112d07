/*
 * Concrete binding for the issue layout that wires one presenter to three clickable views.
 * setClickListener stores the presenter, sets dirty bit 0 and requests a rebind. executeBindings
 * later snapshots and clears the flags; if either bit is set, it wraps the presenter in a reused
 * OnClickListenerImpl and installs it on ivReport, ivbReset and tvBaiduChange. setVariable routes
 * variable id 1 to setClickListener, so generic callers take the same path. A null presenter
 * yields a null listener, which removes click handling from all three views.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.customview.BaiduTextView;
import com.obdevex.xianriversysmanager.ui.customview.MyZoomControls;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentIssueReport;

public class FragmentIssueBindingImpl extends FragmentIssueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 12 are located by id. Slots 1 to 3 are not in this map; they are the three
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.iv_info, 7);
        sViewsWithIds.put(R.id.MapView, 8);
        sViewsWithIds.put(R.id.zoom_Controls, 9);
        sViewsWithIds.put(R.id.card_parent, 10);
        sViewsWithIds.put(R.id.tv_currentP, 11);
        sViewsWithIds.put(R.id.b, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerClickViewAndroidViewViewOnClickListener;

    public FragmentIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and indexes 1 through 12, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextureMapView) bindings[8]
            , (TextView) bindings[12]
            , (CardView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (Toolbar) bindings[5]
            , (BaiduTextView) bindings[1]
            , (TextView) bindings[11]
            , (MyZoomControls) bindings[9]
            );
        // Clears the tags on the three clickable views and on the root, leaving the id-mapped
        // views alone.
        this.ivReport.setTag(null);
        this.ivbReset.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBaiduChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all flag and bit 0 belongs to the presenter;
                // executeBindings reacts to either through mask 0x3.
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
        // Variable id 1 is the presenter and matches the id passed to notifyPropertyChanged in
        // setClickListener; any other id returns false, so the caller knows nothing was set.
        if (1 == variableId) {
            setClickListener((FragmentIssueReport.ReportClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable FragmentIssueReport.ReportClickPresenter ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings; the listener on the views changes only then, not during this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // its bit again and requests its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentIssueReport.ReportClickPresenter clickListener = mClickListener;
        View.OnClickListener clickListenerClickViewAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2 and 0x2 & 0x3 is nonzero, but the
        // presenter is still null, so the listener stays null and the views get no click handler.
        if ((dirtyFlags & 0x3L) != 0) {



                if (clickListener != null) {
                    // read clickListener::clickView
                    clickListenerClickViewAndroidViewViewOnClickListener = (((mClickListenerClickViewAndroidViewViewOnClickListener == null) ? (mClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickViewAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener, possibly null, goes on all three views, so clickView receives
            // whichever view was clicked.
            this.ivReport.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivbReset.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.tvBaiduChange.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to; it is replaced on each pass where the flags
         * are dirty.
         */
        private FragmentIssueReport.ReportClickPresenter value;
        public OnClickListenerImpl setValue(FragmentIssueReport.ReportClickPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller treat a missing presenter as no
            // listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's clickView.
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
