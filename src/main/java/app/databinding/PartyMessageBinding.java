/*
 * Binds a chat panel made of a message list and a new-message indicator inside a constraint
 * layout. Both children are found by ID. The superclass constructor receives zero as the count of
 * observed fields, and onFieldChange always returns false. Nothing is bound from variables, so the
 * dirty flags only track whether a first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class PartyMessageBinding extends PartyMsgLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.rvMsg, 1);
        sViewsWithIds.put(R.ViewIds.newMessageLayout, 2);
    }

    private long mDirtyFlags = -1;

    public PartyMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two ID-mapped children at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
                // Replaces the initial -1 with a single bit, so hasPendingBindings stays true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private PartyMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.function.party.widgt.NewMessageLayout) bindings[2]
            , (com.fensalin.singlite.function.party.widgt.PartyMsgRecyclerView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag links it to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

}
