/*
 * Binds a selectable list row with an icon, a name, a sub-name and a check mark inside an item
 * layout, all found by ID. No data is bound. setVariable returns true for any ID without storing
 * anything, and executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class SelectableItemBinding extends RegionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llItem, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvSubName, 4);
        sViewsWithIds.put(R.id.ivChecked, 5);
    }

    private long mDirtyFlags = -1;

    public SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the constraint-layout root, and slots 1 to 5 follow the ID table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The value only needs to be nonzero; no bit here selects any view work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: icon (slot 2), check mark (5), item
        // layout (1), name (3) and sub-name (4).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root, so only the binding tag set next remains.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

}
