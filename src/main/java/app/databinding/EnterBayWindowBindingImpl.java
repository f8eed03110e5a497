/*
 * Maps a ConstraintLayout root and five children, an avatar view, an SVGA image view, a marquee
 * text view and two plain views, onto the fields of MarqueeHeaderBinding. No expressions are
 * bound: executeBindings only clears the dirty flag, so the cycle of invalidateAll, requestRebind
 * and executeBindings just records whether a pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

public class EnterBayWindowBindingImpl extends MarqueeHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Every child is found by id; slots 1 to 5 follow the order of these entries, and the
        // constructor's casts pick them in a different order to match the superclass parameters.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.svga_enter_bay_window, 1);
        viewIds.put(R.id.vBg, 2);
        viewIds.put(R.id.hp_enter_bay_window, 3);
        viewIds.put(R.id.vEnd, 4);
        viewIds.put(R.id.tv_enter_bay_window_tips, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only the value 1 from invalidateAll is ever set; starting at -1 keeps hasPendingBindings
     * true until the first pass.
     */
    private long dirtyFlags = -1L;

    public EnterBayWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root layout and slots 1 to 5 are the children listed in
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private EnterBayWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadPortraitView) bindings[3]
            , (WrapSVGAImageView) bindings[1]
            , (MarqueeHSingTextView) bindings[5]
            , (View) bindings[2]
            , (View) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since every child was located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value; no field receives it.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view is updated; clearing the flag is the whole pass and makes hasPendingBindings
        // return false afterwards.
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
            // Any nonzero value marks a pass as pending; requestRebind then schedules it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
