/*
 * Concrete home-layout binding that wires one ClickPresenter to four views. mapBindings fills an
 * 18-slot array: slot 0 is the root RelativeLayout, slots 1 to 4 hold the two ImageViews, the
 * BaiduTextView and the notice layout, and slots 5 to 17 hold the views listed by id. Setting the
 * listener, directly or through setVariable with id 1, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock. When
 * either bit is set, it wraps the presenter in a reused OnClickListenerImpl and assigns that
 * listener, or null, to all four views.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentHome;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 through 17 are reached by view id. Slots 1 to 4 are absent from this table
        // because mapBindings finds those views through their layout tags, which the constructor
        // then clears.
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.list_river_data, 8);
        sViewsWithIds.put(R.id.map_parent, 9);
        sViewsWithIds.put(R.id.bmapView, 10);
        sViewsWithIds.put(R.id.card_notice, 11);
        sViewsWithIds.put(R.id.tv_notice, 12);
        sViewsWithIds.put(R.id.ll_mark_container, 13);
        sViewsWithIds.put(R.id.tv_spot_name, 14);
        sViewsWithIds.put(R.id.tv_check_date, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.lv_site, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first non-null presenter and reused on every later rebind.
     */
    @Nullable
    private OnClickListenerImpl mClickListenerClickViewAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit, so the first rebind runs the full listener assignment.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.TextureMapView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ListView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ListView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (com.obdevex.xianriversysmanager.ui.customview.BaiduTextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Views that were found through binding tags have those tags cleared once they sit in
        // their slots.
        this.ivFabStart.setTag(null);
        this.ivRiverInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNotice.setTag(null);
        this.tvBaiduChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the listener bit 0x1. Both fall
                // inside the 0x3 mask that executeBindings checks, so either one triggers
                // rewiring.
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
        // Id 1 is the same property id that setClickListener passes to notifyPropertyChanged. Any
        // other id stores nothing and returns false.
        if (1 == variableId) {
            setClickListener((FragmentHome.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable FragmentHome.ClickPresenter ClickListener) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // presenter.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first; the rebind itself is only requested here and
        // runs later.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setClickListener call made during this
            // pass sets a fresh bit for the next rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentHome.ClickPresenter clickListener = mClickListener;
        OnClickListenerImpl clickListenerClickViewAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the listener bit and the invalidate bit. Right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are assigned even
        // when no presenter has been set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the wrapper variable stays null, so the four views receive
                // a null listener. The cached wrapper keeps its old presenter.
                if (clickListener != null) {
                    // read clickListener::clickView
                    clickListenerClickViewAndroidViewViewOnClickListener = (((mClickListenerClickViewAndroidViewViewOnClickListener == null) ? (mClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickViewAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // Uses the same condition as the block above, so it runs exactly when a new wrapper may
        // have been computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivFabStart.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivRiverInfo.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.rlNotice.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.tvBaiduChange.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts the presenter to View.OnClickListener so that one object can be shared by all four
     * views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FragmentHome.ClickPresenter value;
        public OnClickListenerImpl setValue(FragmentHome.ClickPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller assigns no handler; otherwise it
            // returns itself so it can be used inline.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view to clickView, so one presenter method handles all four views
            // and has to tell them apart by the view it receives.
            this.value.clickView(view);
        }
    }

}
