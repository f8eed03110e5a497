/*
 * Wraps an inflated layout_repeat_send tree that declares no variables. mapBindings fills a
 * thirteen-slot array, and the private constructor casts slots 1 to 12 to the view types the
 * superclass expects. Slot 0, a LinearLayout, is kept as the root. The class keeps a single dirty
 * flag: it is set by invalidateAll, which the constructor calls, and cleared by executeBindings,
 * which applies no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.common.ui.CircularProgressBar;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.gift.view.AutoGiftNumBar;

/**
 * Binds layout_repeat_send: slot 0 is the root and slots 1 to 12 are the views found by their binding_N tags.
 */
public class GiftSwitchBinding extends GiftBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public GiftSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With 13 slots, index 0 is the root and 1 to 12 match the binding_1 to binding_12 tags. A
        // layout whose tags don't fit those types or that range fails here or in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GiftSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order. For example,
        // slot 5 becomes the WrapSVGAImageView, slot 11 the AutoGiftNumBar and slot 12 the
        // CircularProgressBar.
        super(bindingComponent, root, 0
            , (Group) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (HSingTextXView) bindings[4]
            , (WrapSVGAImageView) bindings[5]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[7]
            , (HSingTextXView) bindings[8]
            , (HSingTextXView) bindings[9]
            , (View) bindings[10]
            , (AutoGiftNumBar) bindings[11]
            , (CircularProgressBar) bindings[12]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag that mapBindings used for lookup is reset to null so the views' tags can hold
        // other values; setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.contentGroup.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.nameText.setTag(null);
        this.svgaImage.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.divider.setTag(null);
        this.giftNumBar.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because requestRebind may lead to
        // executeBindings touching this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // This is outside the lock so that scheduling the rebind never happens while this object's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until the first executeBindings pass, and again
            // after any later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so callers are told this layout uses none of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a concurrent invalidateAll
            // is either consumed by this pass or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
