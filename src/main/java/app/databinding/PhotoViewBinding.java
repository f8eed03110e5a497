/*
 * Binds a picture preview layout that has no variables and no dynamic values: mapBindings fills
 * three slots that the private constructor casts for FrPicturePreviewBinding, and executeBindings
 * only clears dirtyFlags. invalidateAll still sets bit 0x1, so hasPendingBindings reports true
 * until a pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class PhotoViewBinding extends FrPicturePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // photoView and bigImage take slots 1 and 2; the root fills slot 0 through its binding
        // tag.
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.bigImage, 2);
    }

    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // No view values depend on state, so a pass only marks the binding clean for
        // hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
            return variableSet;
    }

    private PhotoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Parent order is slot 2, then the root from slot 0, then slot 1.
        super(bindingComponent, root, 0
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.fensalin.singlite.function.squre.comm.ui.PictureView) bindings[1]
        );
        this.imageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PhotoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

}
