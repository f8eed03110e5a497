/*
 * Binds a card item whose root is a ConstraintLayout and puts click and long-click listeners on
 * its images. Each setter stores the listener in an inherited field, sets a dirty bit and requests
 * a rebind. executeBindings then applies only the listeners whose bits are set: bit 0x1 is the
 * long-click listener, 0x2 the click listener and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class CardItemBinding2 extends CardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the cv view is found by id, into slot 4 of the five-slot bindings array; the views
        // in slots 1 to 3 are found through their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout root;
    // runtime flags
    private long mDirtyFlags = -1L;

    public CardItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]);
        this.cover.setTag(null);
        this.badgeImage.setTag(null);
        this.markImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
            // Sets only bit 0x4, which both masks in executeBindings include, so the next pass
            // reapplies every listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to the long-click setter and id 1 to the click setter; other ids are ignored
        // and reported with false.
        if (3 == variableId) {
            setLongClickListener((OnLongClickListener) variable);
        } else if (1 == variableId) {
            setClickListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLongClickListener(@Nullable OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLongClickListener longClickListenerValue = this.longClickListener;
        OnClickListener clickListenerValue = this.clickListener;

        // Mask 0x6 is the click bit plus the invalidation bit. After setClickListener alone the
        // flags are 0x2, so this block runs, while 0x2 & 0x5 = 0 skips the long-click block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cover.setOnClickListener(clickListenerValue);
            this.badgeImage.setOnClickListener(clickListenerValue);
            this.markImage.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.badgeImage.setOnLongClickListener(longClickListenerValue);
        }
    }
}
