/*
 * Connects an admin-list layout to its superclass view fields and keeps two bindings current: one
 * click listener shared by backButton and titleText, and the fixed admin_list string on titleText.
 * The constructor maps the view tree, clears the tags that were used to find views, registers
 * itself on the root and calls invalidateAll, so the first pass does both jobs. Callers change the
 * listener through setClickListener, or through setVariable with id 1. Each change sets a dirty
 * bit and asks for a rebind. executeBindings later reads and clears the bits under the object lock
 * and touches only the views whose bits were set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class AdminListBinding extends RoomAdminListFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 1 and 2 are tagged views and slot 0 is the root, so
        // the size of 5 passed to mapBindings is one above the highest slot.
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.noDataView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdminListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdminListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            );
        // finish bindings
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root after the tag clears above, so that binding can be found
        // again from the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, and sets only the text bit. The
                // listener is still reapplied, because executeBindings tests 0x3, which includes
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable checks for the click listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock. A setClickListener that runs during this
            // pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener alone the flags are 0x1, so this block runs and the text
        // block below does not. After invalidateAll they are 0x2, and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.titleText, R.string.admin_list);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
