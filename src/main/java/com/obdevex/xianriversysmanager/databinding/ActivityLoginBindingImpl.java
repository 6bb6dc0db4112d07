/*
 * Builds the login binding from the inflated view tree and keeps the listeners of the three
 * clickable views in step with the click presenter. Setting the presenter, directly or through
 * setVariable, stores it, marks bit 0x1 dirty and asks for a rebind. executeBindings later takes
 * and clears the flags under the lock. If either bit is set, it points the login button and both
 * links at one shared OnClickListenerImpl, which forwards each click to the presenter's clickView.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

/**
 * Binds the login layout by passing one click presenter to the login button and the two links.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 are the clickable views (tagged binding_1 to binding_3), slot 0 the root.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_password, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerClickViewAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, cover the root, the tagged views and the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tags of the views found by tag, so app code sees them empty.
        this.btnLogin.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvForgetPass.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first rebind, so executeBindings runs once even if no
        // presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything.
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
        // Id 1 is the clickListener variable.
        if (1 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setClickListener((com.obdevex.xianriversysmanager.ui.activity.LoginActivity.LoginClickPresenter) variable);
        }
        else {
            // Any other id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.obdevex.xianriversysmanager.ui.activity.LoginActivity.LoginClickPresenter ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 records that the click presenter changed.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 1 changed, before the rebind is
        // scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read after the flags were taken. A presenter set during this pass
        // therefore still leaves its own dirty bit for the next pass.
        com.obdevex.xianriversysmanager.ui.activity.LoginActivity.LoginClickPresenter clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerClickViewAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the presenter bit and the full-rebind bit. With neither set, the
        // listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the wrapper stays null, so the three views get a null click
            // listener.
            if (clickListener != null) {
                // reuse the cached listener wrapper, creating it on first use
                clickListenerClickViewAndroidViewViewOnClickListener = (((mClickListenerClickViewAndroidViewViewOnClickListener == null) ? (mClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickViewAndroidViewViewOnClickListener).setValue(clickListener));
            }
            // All three views share one wrapper, which passes the clicked view on to the
            // presenter.
            this.btnLogin.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.tvAgreement.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.tvForgetPass.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * On each rebind with a presenter, this value is replaced instead of a new wrapper being
         * built.
         */
        private com.obdevex.xianriversysmanager.ui.activity.LoginActivity.LoginClickPresenter value;
        public OnClickListenerImpl setValue(com.obdevex.xianriversysmanager.ui.activity.LoginActivity.LoginClickPresenter value) {
            this.value = value;
            // A null presenter yields null instead of the wrapper, so no view ends up with a
            // wrapper whose value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the presenter.
            this.value.clickView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
