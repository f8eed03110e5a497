/*
 * Binds the crop screen layout: mapBindings collects the root FrameLayout and the CropImageView
 * into a two-slot array. The private constructor passes the crop view up to CropImageBinding,
 * clears the view tags and schedules a first pass. With no variables, the dirty flags only record
 * whether that pass has run: invalidateAll writes 0x1 and executeBindings zeroes it without
 * touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.mediapicker.CropImageView;

/**
 * activity_crop_image: slot 0 is the root, slot 1 the crop view. No variables.
 */
public class CropImageBinding2 extends CropImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.FrameLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public CropImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the view tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CropImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CropImageView) bindings[1]);
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.cropImageView.setTag(null);
        // Stores this binding on the root after the child tags are cleared, so a lookup from the
        // root view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from the constructor's invalidateAll until the next executeBindings
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
