/*
 * Binds a profile header layout of four slots to the ProfileHeaderBinding fields and keeps its own
 * reference to the root ConstraintLayout. It binds no variables. Its only binding work sets a
 * constant cancel label on the submit button, on the pass that follows invalidateAll marking bit
 * 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public class HeadPortraitBinding2 extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPortrait, 2);
        sViewsWithIds.put(R.id.tvNick, 3);
    }

    private long mDirtyFlags = -1L;
    /**
     * Holds the root view from slot 0, which the parent constructor does not receive.
     */
    private final ConstraintLayout rootLayout;

    public HeadPortraitBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeadPortraitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundButton) bindings[1]
                , (HeadPortraitView) bindings[2]
                , (HSingTextXView) bindings[3]
        );
        // Clears the binding tag that was used to find the submit button in slot 1.
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for every id and stores nothing, since no variable feeds this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is used, and only invalidateAll sets it. The label is therefore written on
        // the first pass after construction and again only after another full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.submitButton, R.string.cancel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
}
