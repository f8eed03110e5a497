/*
 * Wraps an inflated dialog_mall_confirm tree that declares no variables. The public constructor
 * maps nine views. The private constructor passes three ConstraintLayouts, an ImageView and four
 * text views to the superclass and keeps the root LinearLayout. Construction ends with
 * invalidateAll, so the first executeBindings pass has a flag to clear, though no values are
 * applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binds dialog_mall_confirm: slot 0 is the root and slots 1 to 8 are the views found by their binding_N tags.
 */
public class MallSendBinding extends RoomCardsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public MallSendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root and 1 to 8 for the views tagged binding_1 to binding_8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MallSendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are all ConstraintLayout and slots 5 to 8 all text views, so a reordering
        // would still cast but would attach the wrong fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (HSingTextXView) bindings[5]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[7]
            , (HSingTextXView) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapping is done the lookup tags are no longer needed and are cleared; setRootTag
        // then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.iconView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind request happens after the lock is released, so the scheduler is never called
        // while this object is locked.
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected because the layout has no variables.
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
            dirtyFlags = mDirtyFlags;
            // Locking here pairs with invalidateAll's write, so a flag set during a pass survives
            // for the next one.
            mDirtyFlags = 0;
        }
    }
}
