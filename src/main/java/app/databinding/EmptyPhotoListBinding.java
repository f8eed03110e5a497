/*
 * Binds a layout of a root ConstraintLayout, an ImageView, a RecyclerView and one text view; its
 * only binding passes a fixed string resource to the text view. The constructor maps the views
 * into a four-slot array, clears their binding tags and calls invalidateAll, which sets the single
 * dirty bit and schedules a rebind. executeBindings then reads and clears the bits and applies the
 * text. There are no variables or observed fields, so after the first pass nothing sets the bit
 * again unless invalidateAll is called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class EmptyPhotoListBinding extends ImageRecyclerTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings returns. Slot 0 is always the root,
        // and slot 1, left out here, is the text view the binding targets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.loading_iv, 3);
    }

    // views

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // Bit 0: full rebind requested.
    private long mDirtyFlags = -1L;

    public EmptyPhotoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyPhotoListBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings read leaves the views' tags free for other use.
        // setRootTag then stores this binding on the root.
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.titleText, R.string.empty_no_photo);
        }
    }

}
