/*
 * Binds a layout that inflates to two sibling root views rather than one, with four icon images
 * among them. Construction maps bindings across the whole roots array, hands the first root to the
 * superclass, clears the tags of every mapped view and tags each root. No variables are bound, so
 * a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MultiViewBinding extends MedalsIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. All six slots are filled from the views' binding tags, which
        // is why each tag is cleared after mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View firstView;
    @NonNull
    private final View secondView;
    // runtime flags
    private long mDirtyFlags = -1L;

    public MultiViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private MultiViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the first root and slot 5 the second, so the icons sit in slots 1 to 4; only
        // roots[0] becomes the superclass root.
        super(bindingComponent, roots[0], 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4]);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.firstView = (View) bindings[0];
        this.firstView.setTag(null);
        this.secondView = (View) bindings[5];
        this.secondView.setTag(null);
        setRootTag(roots);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
