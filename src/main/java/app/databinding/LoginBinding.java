/*
 * Binds a phone login layout in which six views share one click listener and two text views get
 * fixed string resources. A listener set through setClickListener or setVariable id 1 raises bit 0
 * of mDirtyFlags, while invalidateAll raises bit 1; both request a rebind. executeBindings
 * snapshots and clears the bits under the lock. It reapplies the listener when either bit is set,
 * and it reapplies the two texts only on bit 1, so changing the listener never rewrites the text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginBinding extends PhoneLoginBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 16 are views reached by id, and slot 0 is the root. Slots 1 to 6 are the
        // views the binding expressions use; the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fensalin.joyparty.R.id.logo, 7);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyInput, 8);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyPhone, 9);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyArea, 10);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvAreaNo, 11);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.etPhone, 12);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.line, 13);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyPsw, 14);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.etPsw, 15);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.groupPsw, 16);
    }

    // views

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // Bit 0: click listener changed; bit 1: full rebind requested.
    private long mDirtyFlags = -1L;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. Any change to
        // either side must keep each slot paired with the field of matching type.
        super(bindingComponent, root, 0
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[11]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
        );
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.ivDel.setTag(null);
        this.ivPhoneDel.setTag(null);
        // The root is kept only here so its tag can be cleared; the superclass receives no
        // reference to it.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.agreementText.setTag(null);
        this.loginButtonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is also the id that setClickListener reports through notifyPropertyChanged. Other
        // ids return false, and a value of another type fails the cast.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear of the change before the rebind runs. They may therefore
        // see the new field value while the views still hold the old listener.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: right after construction the flags are 0x2, so this block and the text block
        // both run. A later setClickListener leaves 0x1, so only this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.logoImage.setOnClickListener(clickListener);
            this.ivDel.setOnClickListener(clickListener);
            this.ivPhoneDel.setOnClickListener(clickListener);
            this.agreementText.setOnClickListener(clickListener);
            this.loginButtonText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.titleText, com.fensalin.joyparty.R.string.next_step1);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.loginButtonText, com.fensalin.joyparty.R.string.forget_password);
        }
    }

}
