/*
 * Binds an effect layout of a root ConstraintLayout that holds a VAP view, an SVGA view and an
 * entrance window view, with no expressions to evaluate. The constructor hands the three views,
 * found by id, to the superclass and clears the root's tag. invalidateAll sets the single dirty
 * bit and schedules a pass. executeBindings only clears the flags, so a pass applies nothing and
 * only makes hasPendingBindings return false afterward.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.EnterBayWindowView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

public class LiveAnimBinding3 extends EnterBayEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // Bit 0: full rebind requested.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_anim_vap_view_super, 1);
        sViewsWithIds.put(R.id.live_anim_svga_view_super, 2);
        sViewsWithIds.put(R.id.live_enter_bay_window_super, 3);
    }

    public LiveAnimBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: slot 0 is the root and slots 1 to 3 come from
        // sViewsWithIds. The constructor passes slot 2, then 1, then 3, to match the superclass
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveAnimBinding3(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (WrapSVGAImageView) bindings[2]
                , (WrapVapView) bindings[1]
                , (EnterBayWindowView) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
