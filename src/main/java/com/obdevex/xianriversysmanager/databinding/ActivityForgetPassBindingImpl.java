/*
 * Connects the forgot-password layout's views to the ForgetClickPresenter held in the base
 * binding. The constructor maps the view tree into an 11-slot array, passes the slots to the base
 * class, then marks a full refresh. setClickListener, or setVariable with id 1, stores the
 * presenter and sets a dirty bit. executeBindings later takes and clears the bits under the object
 * lock. When a relevant bit is set, it attaches one shared click wrapper to the two buttons and
 * two image views, and the wrapper forwards each click to the presenter's clickView.
 */
package com.obdevex.xianriversysmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

public class ActivityForgetPassBindingImpl extends ActivityForgetPassBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.default_toolbar, 5);
        sViewsWithIds.put(R.id.default_title, 6);
        sViewsWithIds.put(R.id.userphone_editText, 7);
        sViewsWithIds.put(R.id.verif_code_editText, 8);
        sViewsWithIds.put(R.id.password_editText, 9);
        sViewsWithIds.put(R.id.password_editText_sec, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerClickViewAndroidViewViewOnClickListener;

    public ActivityForgetPassBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed to mapBindings is the array size, one slot for each index 0 to 10 read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, which is why onFieldChange has nothing to
        // watch and returns false.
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
        // Only the views outside sViewsWithIds (slots 0 to 4) have their tags reset to null.
        this.btForgetCode.setTag(null);
        this.btModify.setTag(null);
        this.ivCodeHide.setTag(null);
        this.ivCodeSecHide.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 so the first executeBindings pass runs even before a presenter
        // is set. In that pass the four views get a null listener.
        invalidateAll();
    }

    /**
     * Bit 0x2 means a full refresh. Assigning it drops any pending 0x1, which is harmless because
     * 0x2 alone passes the 0x3 test in executeBindings.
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
        // Id 1 is the only variable this binding knows. Any other id returns false, so the caller
        // can tell it was ignored.
        if (1 == variableId) {
            setClickListener((com.obdevex.xianriversysmanager.ui.activity.ForgetPassActivity.ForgetClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.obdevex.xianriversysmanager.ui.activity.ForgetPassActivity.ForgetClickPresenter ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. Together with 0x2 it forms the 0x3 mask
            // tested in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1, the same id that setVariable accepts.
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
        // Copying and zeroing the flags together under the lock means a setClickListener that
        // races with this pass leaves a fresh bit and triggers another rebind instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdevex.xianriversysmanager.ui.activity.ForgetPassActivity.ForgetClickPresenter clickListener = this.mClickListener;
        OnClickListenerImpl clickListenerClickViewAndroidViewViewOnClickListener = null;

        // Example: after the constructor the flags are 0x2, and after setClickListener alone they
        // are 0x1. Both give a nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                // reuse the cached listener wrapper, creating it on first use
                clickListenerClickViewAndroidViewViewOnClickListener = (((mClickListenerClickViewAndroidViewViewOnClickListener == null) ? (mClickListenerClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickViewAndroidViewViewOnClickListener).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One wrapper instance serves all four views, so clickView receives the clicked view
            // and has to tell them apart itself.
            this.btForgetCode.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.btModify.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivCodeHide.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
            this.ivCodeSecHide.setOnClickListener(clickListenerClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter each click is forwarded to. It is replaced in place on each rebind, so
         * views that already hold this wrapper follow the newest presenter.
         */
        private com.obdevex.xianriversysmanager.ui.activity.ForgetPassActivity.ForgetClickPresenter value;
        public OnClickListenerImpl setValue(com.obdevex.xianriversysmanager.ui.activity.ForgetPassActivity.ForgetClickPresenter value) {
            this.value = value;
            // A null presenter yields null instead of the wrapper. Returning this otherwise lets
            // executeBindings create, update and assign the cached wrapper in one expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
