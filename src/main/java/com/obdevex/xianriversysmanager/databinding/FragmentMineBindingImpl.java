/*
 * Concrete binding for the mine layout. The constructor collects fifteen views into an array,
 * passes fourteen of them to the parent, keeps the NestedScrollView root in a private field and
 * schedules a first bind. There are no variables and no observable fields, so the remaining
 * methods only manage one dirty bit: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each bound child is located by id in slots 1 to 14; slot 0 holds the root scroll view.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.ll_header, 2);
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.iv_info, 6);
        sViewsWithIds.put(R.id.ll_compat, 7);
        sViewsWithIds.put(R.id.rl_user_icon, 8);
        sViewsWithIds.put(R.id.iv_head, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.tv_area_name, 11);
        sViewsWithIds.put(R.id.tv_work_name, 12);
        sViewsWithIds.put(R.id.btn_out_login, 13);
        sViewsWithIds.put(R.id.gridview, 14);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (MyGridView) bindings[14]
            , (CircleImageView) bindings[9]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[5]
            , (Toolbar) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // The root is kept here because the parent has no field for it; only its tag is cleared,
        // since the children are found by id.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit, marking one pass as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int variableId) {
        // A local field count of 0 means nothing is observed, so no field change asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply to the views, a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
