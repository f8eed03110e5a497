/*
 * Binds a layout whose root ConstraintLayout holds a ViewStub, wrapped in a ViewStubProxy, and
 * declares no variables of its own. The proxy is told which binding contains it. Each
 * executeBindings clears the single dirty flag. Once the stub has been inflated into a layout with
 * its own binding, the pass also runs that inner binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RoomStubBinding extends MovieRoomFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // vsRoom, the ViewStub, goes to slot 1. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.vsRoom, 1);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RoomStubBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the stub.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated into a layout that has a binding, so
        // until then there is no inner work to run.
        if (content.getBinding() != null) {
            executeBindingsOn(content.getBinding());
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

    private RoomStubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must run before the stub inflates, so the proxy can create the inner binding with this
        // binding's component and link it to this one.
        this.content.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
}
