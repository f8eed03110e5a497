/*
 * Binds a layout with several root views to six child views, among them a card, a crop image view,
 * two image views and two text views, and attaches a click listener to closeButton. Construction
 * maps the views across all roots, clears their tags and calls invalidateAll so the first pass
 * applies the listener. setClickListener, reached directly or via setVariable id 1, records the
 * listener, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and applies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.function.home.view.DirectCropImageView;

public class CropCardBindingImpl extends LuckyGiftAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Entries here let mapBindings find views by id: the view with id ivBg lands in slot 5,
        // which the constructor casts to DirectCropImageView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivBg, 5);
    }

    /**
     * Bit 0x1 marks a changed click listener and bit 0x2 a full invalidation; -1 starts with every
     * bit set so a first pass is always pending.
     */
    private long dirtyFlags = -1L;

    public CropCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots cover indices 0 to 5 used by the casts below, and the mapping walks every root
        // in the array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, includes, viewIds));
    }
    private CropCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] goes to the superclass as the binding's root view, while setRootTag below
        // receives the whole array.
        super(bindingComponent, roots[0], 0
            , (CardView) bindings[0]
            , (DirectCropImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (MarqueeHSingTextView) bindings[4]
            , (HSingTextXView) bindings[3]
        );
        // Tags are cleared on the five views in slots 0 to 4; the slot 5 view, found by id, is not
        // touched.
        this.cardView.setTag(null);
        this.closeButton.setTag(null);
        this.badgeImage.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false and stores nothing.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Locked because executeBindings swaps the same field out under this lock.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a listener set while this pass runs
            // marks the binding dirty again rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener mClickListener = this.mClickListener;

        // Either bit triggers the work: after construction flags are 2, after setClickListener
        // they include 1, and both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(mClickListener);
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
            // Assigning 2 replaces any pending 0x1; that is harmless because 2 alone already makes
            // the next pass apply the listener.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
