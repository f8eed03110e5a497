/*
 * Binds a layout with a HeadPortraitView and three HSingTextXView views, and has no binding
 * variables or expressions. The constructor maps five slots, passes the four id-only views to the
 * parent in the parent's parameter order and keeps the root. invalidateAll marks the single bit,
 * which executeBindings then only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public class PortraitDialogBinding extends HeadPortraitItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four id-only views take slots 1 to 4 and the root takes slot 0, so mapBindings is given
     * 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.portrait_iv, 1);
        sViewsWithIds.put(R.id.tip_tv, 2);
        sViewsWithIds.put(R.id.confirm_tv, 3);
        sViewsWithIds.put(R.id.cancel_tv, 4);
    }

    private final ConstraintLayout rootLayout;
    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public PortraitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PortraitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order. cancel_tv at slot 4 is passed first, and portrait_iv
        // at slot 1 is passed third as the HeadPortraitView.
        super(bindingComponent, root, 0, (HSingTextXView) bindings[4], (HSingTextXView) bindings[3], (HeadPortraitView) bindings[1], (HSingTextXView) bindings[2]);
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
        boolean variableSet = true;
        // There are no variables, so true is returned for every id and nothing is kept.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
