/*
 * Binds a ConstraintLayout root and six children, two image views, three text views and a
 * MembersView, onto SearchRoomItemBinding. All children are found by id and no expressions are
 * bound, so executeBindings only clears the dirty flag that invalidateAll sets, and setVariable
 * takes no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.ui.MembersView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public class MemberCardBindingImpl extends SearchRoomItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Children fill slots 1 to 6 in the order listed; the constructor reads them in a
        // different order, so slot 2 (ivButton) is passed before slot 1 (ivCover) to match the
        // superclass parameters.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivCover, 1);
        viewIds.put(R.id.ivButton, 2);
        viewIds.put(R.id.tvName, 3);
        viewIds.put(R.id.tvDesc, 4);
        viewIds.put(R.id.vMember, 5);
        viewIds.put(R.id.tvFansTip, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only the value 1 from invalidateAll is ever set; -1 keeps a pass pending until the first one
     * runs.
     */
    private long dirtyFlags = -1L;

    public MemberCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus the six children from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private MemberCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundImageView1) bindings[1]
            , (HSingTextXView) bindings[4]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[3]
            , (MembersView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since the children were located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, since no variable is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view is updated; clearing the flag is the whole pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
