/*
 * Binds a layout that holds a RecyclerView and a NoDataView2 and has no binding variables or
 * expressions. The constructor maps three slots, passes the two id-only views to the parent and
 * keeps the root. invalidateAll marks the single dirty bit and executeBindings only clears it, so
 * after the first pass hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public class MicListBinding extends MicListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the tagged root, and the two id-only views take slots 1 and 2, so mapBindings is
     * sized 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvMic, 1);
        sViewsWithIds.put(R.id.noDataView, 2);
    }

    private final ConstraintLayout rootLayout;
    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public MicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NoDataView2) bindings[2], (RecyclerView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the bit that invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
