/*
 * Binds a layout with a RecyclerView and two HSingTextXView views, where the only binding sets one
 * view's text from a string resource. The constructor maps four slots, passes three to the parent,
 * keeps the root and then calls invalidateAll. executeBindings clears the flag under the lock and
 * applies the text when the full-rebind bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class OnlineUserBinding extends InviteSeatDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvOnline and rv take slots 2 and 3, after the tagged slots 0 and 1, so four slots are
     * mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvOnline, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    private final ConstraintLayout rootLayout;
    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public OnlineUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnlineUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (HSingTextXView) bindings[2], (HSingTextXView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Its tag is cleared because this is the view executeBindings writes text into.
        textSecond.setTag(null);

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
        // There are no variables, so true is returned for any id without storing anything.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The text is set only when the bit is present. It is applied on the first pass and after
        // each invalidateAll, and skipped on passes where nothing was marked.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.textSecond, R.string.please_select_online_user);
        }
    }
}
