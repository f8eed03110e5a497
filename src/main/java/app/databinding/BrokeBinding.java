/*
 * Binds the anonymous chat message item: mapBindings gathers the root and four tagged views into a
 * five-slot array, and the private constructor passes them to IconPairBinding by slot. The click
 * and long-click listeners arrive through setVariable or their setters. Each setter stores its
 * listener, raises its own dirty bit, notifies observers and asks for a rebind. executeBindings
 * then snapshots and clears the bits under the lock and reattaches only the listeners whose bit,
 * or the bit 0x1 from invalidateAll, is set, in each case to leftIcon and rightText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binds item_msg_chat_anonymous: slot 0 is the root and slots 1 to 4 are the views found by their binding_N tags.
 */
public class BrokeBinding extends IconPairBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public BrokeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and binding_1 to binding_4 at 1 to 4, cast in that order by
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BrokeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match IconPairBinding's parameter order: leftIcon, rightIcon,
        // leftText, rightText; a view of another type fails the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (HSingTextXView) bindings[3]
            , (HSingTextXView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // invalidateAll writes 0x1 over the all-ones start value, so the first pass attaches both
        // listeners, which are null until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 3 is the long-click listener and id 1 the click listener (BindingAdapter's item view listeners).
        if (3 == variableId) {
            // A value of the wrong type fails this cast with ClassCastException; null passes and
            // clears the listener on the next pass.
            setLongClickListener((View.OnLongClickListener) variable);
            return true;
        } else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        // Any other id returns false, so the caller knows this layout does not hold that variable.
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 0x2 marks the click listener; the OR keeps bits raised by other changes that are
            // still waiting for the pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of id 1 that the value changed; the views themselves only
        // change when executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setLongClickListener(@Nullable View.OnLongClickListener listener) {
        this.longClickListener = listener;
        synchronized (this) {
            // Bit 0x4 marks the long-click listener and is kept apart from 0x2, so each pass
            // rebinds only what changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during the
            // pass raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The avatar and the nick (ivAvatar, tvNick) take the sender's taps and long presses.
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 is the invalidateAll bit plus the click bit. After only setClickListener
            // the flags are 0x2: 0x2 & 0x3 = 0x2, so this block runs, while 0x2 & 0x5 = 0 skips
            // the long-click block.
            this.leftIcon.setOnClickListener(this.clickListener);
            this.rightText.setOnClickListener(this.clickListener);
        }
        // Mask 0x5 is the invalidateAll bit plus the long-click bit; long clicks go through
        // DataBindingAdapter.setLongClick rather than a direct setter on the view.
        if ((dirtyFlags & 0x5L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setLongClick(this.leftIcon, this.longClickListener);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setLongClick(this.rightText, this.longClickListener);
        }
    }
}
