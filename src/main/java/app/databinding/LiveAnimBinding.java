/*
 * Binds a ConstraintLayout root holding a WrapVapView, a WrapSVGAImageView and an
 * EnterBayWindowView, with no bound values or listeners. The constructor maps four slots, passes
 * the three children to the superclass in the order it expects, clears the root's tag and
 * invalidates. invalidateAll sets dirty bit 0x1 and requests a rebind. executeBindings only clears
 * the bits, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.EnterBayWindowView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

public class LiveAnimBinding extends EnterBayWindowBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All three children come from ids into slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_anim_vap_view_high, 1);
        sViewsWithIds.put(R.id.live_anim_svga_view_high, 2);
        sViewsWithIds.put(R.id.live_enter_bay_window_high, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LiveAnimBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveAnimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes them as slot 2, then 1, then 3, not in slot order.
        super(bindingComponent, root, 0
            , (WrapSVGAImageView) bindings[2]
            , (WrapVapView) bindings[1]
            , (EnterBayWindowView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set; the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with the locked read in hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
