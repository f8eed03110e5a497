/*
 * Binds a multi-root layout for FirstRechargeBinding and routes one click listener to its banner
 * and close images. setVariable and setClickListener store the listener and set bit 0x1 in
 * mDirtyFlags; invalidateAll sets 0x2. Each of them asks for a rebind. executeBindings later takes
 * and clears the flags under the lock, then applies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class ImageActionBinding extends FirstRechargeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ImageActionBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings fills a three-slot array from the views tagged in every root. With no
        // includes and no id table, untagged views are not found.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ImageActionBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are passed as 1, 0, 2, so the superclass parameter order decides which slot
        // becomes which field.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[0]
            , (HSingTextXView) bindings[2]
        );

        this.bannerImage.setTag(null);
        this.closeImage.setTag(null);
        this.rechargeText.setTag(null);
        setRootTag(roots);
        // Marks all bindings dirty so the first pass applies the listener even if none was set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (1 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.mClickListener;
        // After setClickListener on a new binding the flags are 0x2 | 0x1 = 0x3, and later
        // listener-only changes give 0x1. Both pass the 0x3 mask, so both images get the current
        // listener; rechargeText gets none here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bannerImage.setOnClickListener(mClickListener);
            this.closeImage.setOnClickListener(mClickListener);
        }
    }
    // dirty flag: 0x1 click listener changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
