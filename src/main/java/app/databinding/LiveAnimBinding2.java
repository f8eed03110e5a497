/*
 * Binds a constraint-layout root that holds three effect views and passes the vap view, the SVGA
 * view and the enter window view to the superclass. There are no variables or expressions: the
 * constructor maps the views, clears the root tag and marks bit 0x1, and executeBindings just
 * zeroes the dirty flags.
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

public class LiveAnimBinding2 extends EffectWindowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 3; the root in slot 0 is the only view found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.live_anim_vap_view_normal, 1);
        sViewsWithIds.put(R.id.live_anim_svga_view_normal, 2);
        sViewsWithIds.put(R.id.live_enter_bay_window_normal, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public LiveAnimBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveAnimBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 2 before slot 1, so the arguments follow its parameter list
        // rather than slot numbers; a layout view of another type fails its cast here.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.deprecate.views.WrapSVGAImageView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.WrapVapView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.EnterBayWindowView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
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
