/*
 * Binds a ranking row: a ConstraintLayout root found by tag at slot 0, plus eight views found by
 * id (a portrait, rank, name, a tag row and four count texts). The layout declares no variables
 * and observes no fields. So setVariable accepts any id without storing it, onFieldChange reports
 * no change, and executeBindings only clears the flags. invalidateAll sets bit 0x1 and requests a
 * rebind; no view content is written by this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RankItemBinding extends RankWorkItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 8, which fits the nine-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvRank, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.llTag, 4);
        sViewsWithIds.put(R.id.tvListenNum, 5);
        sViewsWithIds.put(R.id.tvGiftNum, 6);
        sViewsWithIds.put(R.id.tvCommentNum, 7);
        sViewsWithIds.put(R.id.tvLikeNum, 8);
    }

    public RankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RankItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order; for example, slot 7 (comment count) is
        // passed before slot 6 (gift count).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            );
        // Only the root was found by tag, so only its tag is cleared before setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since the pass does no per-field work.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
