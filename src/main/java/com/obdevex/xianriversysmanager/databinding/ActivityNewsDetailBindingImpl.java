/*
 * Concrete news detail binding: it finds the layout's twelve views with IDs and the root
 * RelativeLayout once, then hands them to the base class. With no variables or expressions, its
 * dirty flag only records that a pass is pending, and a pass clears it without changing any view.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdevex.xianriversysmanager.R;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding  {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every view comes from this layout's own hierarchy.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID gets a slot in bindings, and the constructor below reorders the slots to fit the
        // base parameters. For example, webContent is slot 10 and llNoData is slot 11.
        sViewsWithIds.put(R.id.default_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tv_articalTitle, 5);
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.tv_articalAutho, 7);
        sViewsWithIds.put(R.id.tv_articalTime, 8);
        sViewsWithIds.put(R.id.tv_read, 9);
        sViewsWithIds.put(R.id.web_content, 10);
        sViewsWithIds.put(R.id.ll_no_data, 11);
        sViewsWithIds.put(R.id.tv_net_erro, 12);
    }
    
    private final RelativeLayout mboundView0;
        
    private long mDirtyFlags = -1L;
    
    public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the IDs at 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so that the first pass runs.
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
                // Sets the lone dirty bit; no other bit is ever used.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only work in a pass. hasPendingBindings returns false afterwards, until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
