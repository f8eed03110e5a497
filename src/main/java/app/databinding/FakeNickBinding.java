/*
 * Binds the movie room's bottom bar, a layout with several roots. mapBindings fills five slots
 * from every root, and the private constructor passes a ConstraintLayout, a RecyclerView and two
 * HSingTextXViews to MovieBottomBinding by slot. No variable is accepted, so the flags only record
 * whether the first pass is pending, and executeBindings sets nothing on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binds layout_movie_bottom: slot 0 is the root and slots 1 to 4 are the views found by their binding_N tags.
 */
public class FakeNickBinding extends MovieBottomBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public FakeNickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots: the root at 0 and binding_1 to binding_4 at 1 to 4.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private FakeNickBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the main root; the other roots are reached only through the slot
        // array and the tags set by setRootTag(roots).
        super(bindingComponent, roots[0], 0
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (HSingTextXView) bindings[3]
            , (HSingTextXView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lyPostComment.setTag(null);
        this.seatList.setTag(null);
        this.tvFakeNick.setTag(null);
        this.timeText.setTag(null);
        // Tags each root so the binding can be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit in use, and the next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, as the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
