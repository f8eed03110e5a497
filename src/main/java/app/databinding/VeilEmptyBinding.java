/*
 * Binds a home rooms layout whose root ConstraintLayout holds a VeilLayout, an auto-refreshing
 * rooms list and an empty-state view, all found by id. There are no variables or expressions. A
 * single dirty flag is set by invalidateAll and cleared by executeBindings, which applies nothing.
 * The root is found by its binding tag and kept here, because the parent receives only the three
 * child views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class VeilEmptyBinding extends HomeRoomsVeilBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.veilLayout, 1);
        sViewsWithIds.put(R.id.veilRv, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 marks a pass as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public VeilEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag, because no view depends on a variable.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private VeilEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the empty view from slot 3, the veil from
        // slot 1 and the rooms view from slot 2.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[3]
            , (com.skydoves.androidveil.VeilLayout) bindings[1]
            , (com.fensalin.singlite.function.home.view.AutoRefreshHomeRoomsView) bindings[2]
        );
        // The parent constructor takes no root view, so the root is kept here and its binding tag
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }
}
