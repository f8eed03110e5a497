/*
 * Binds a FrameLayout root holding one image view and one text view onto IconTextBinding. Both
 * children are found by id and no expressions are bound, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class FrameImageTextBindingImpl extends IconTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The image view goes to slot 1 and the text view to slot 2; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv, 1);
        viewIds.put(R.id.tv, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Only the value 1 from invalidateAll is ever set; -1 keeps a pass pending until the first one
     * runs.
     */
    private long dirtyFlags = -1L;

    public FrameImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two children listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private FrameImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (HSingTextXView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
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
