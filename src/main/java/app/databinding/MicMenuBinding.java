/*
 * Wraps an inflated pop_user_manager view tree. The public constructor collects 14 view slots
 * through mapBindings, and the private one passes slots 1 to 13 to the base class and keeps slot 0
 * as the root. It then clears their tags and schedules a first pass. The layout takes no variables
 * and observes no fields, so setVariable and onFieldChange always return false. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, and a pass
 * only resets those flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binds pop_user_manager: slot 0 is the root and slots 1 to 13 are the views found by their binding_N tags.
 */
public class MicMenuBinding extends PopUserManagerBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no slot is looked up by view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root LinearLayout from slot 0; it is kept here rather than passed to the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public MicMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the array as slots 0 to 13. It must stay above the highest index the
        // private constructor reads, or that read goes out of bounds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MicMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and each cast must match the class of the view at that slot, or
        // a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (HSingTextXView) bindings[10]
            , (HSingTextXView) bindings[11]
            , (HSingTextXView) bindings[12]
            , (HSingTextXView) bindings[13]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags once mapping is done frees each view's tag; setRootTag then
        // tags the root so the binding can be found from that view.
        this.mboundView0.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.fifthRow.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // Marks a pass as pending so the first executeBindings runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. No code here tests single bits, so any nonzero value
            // just means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a change has not been applied; the starting value of -1
            // keeps this true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variable ids, so every id is refused.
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
            // The flags are read and cleared together under the lock, so hasPendingBindings
            // returns false after the pass until something sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
