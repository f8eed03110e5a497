/*
 * Binds a message grid card layout of nine slots to the CardGridBinding fields. Every child view
 * is found by id, and the root sits in slot 0. Nothing is bound. executeBindings only clears
 * mDirtyFlags, so a pass merely ends the pending state that invalidateAll sets with bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class MessageItemBinding extends CardGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 1 to 8, so no child view relies on a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vStartSpace, 1);
        sViewsWithIds.put(R.id.vBottomSpace, 2);
        sViewsWithIds.put(R.id.vEndSpace, 3);
        sViewsWithIds.put(R.id.vBg, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.vRead, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvLabel, 8);
    }

    private long mDirtyFlags = -1L;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's field order: first the root from slot 0, then the views
        // from slots 5, 8, 7, 4, 2, 3, 6 and 1, in that sequence.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[1]
        );
        // Only the root carries a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
