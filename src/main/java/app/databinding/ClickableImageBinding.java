/*
 * Binds the lucky gift notice layout, which has several roots. mapBindings walks every root in the
 * array and fills seven slots, and the private constructor passes slots 1 to 6 to
 * LuckyGiftNoticeBinding with roots[0] as the main root. The one variable is the click listener
 * with id 1. setClickListener stores it, raises bit 0x1 and requests a rebind, while invalidateAll
 * raises 0x2. executeBindings snapshots and clears both bits and, when either is set, attaches the
 * listener to the root LinearLayout alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;

/**
 * Binds view_lucky_gift_notice: slot 0 is the root and slots 1 to 6 are the views found by their binding_N tags.
 */
public class ClickableImageBinding extends LuckyGiftNoticeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public ClickableImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots: the root at 0 and binding_1 to binding_6 at 1 to 6.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private ClickableImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] is handed up as the root; setRootTag(roots) below tags every root with
        // this binding.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (HSingTextXView) bindings[4]
            , (HSingTextXView) bindings[5]
            , (MarqueeHSingTextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.giftIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.bgImage.setTag(null);
        this.nameText.setTag(null);
        this.messageText.setTag(null);
        this.marqueeText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x2 is the invalidateAll bit, since 0x1 belongs to the click listener. Writing
            // instead of OR-ing may drop a pending 0x1, but the mask in executeBindings takes
            // either bit and reattaches the same listener.
            mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        // Other ids return false; only the click listener is a variable here.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field lives in LuckyGiftNoticeBinding; it is stored before the bit is raised, so the
        // pass reads the new value.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 hear of the change at once; the view only gets the listener
        // on the next executeBindings.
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
        synchronized (this) {
            // Reading and zeroing under the lock keeps a concurrent setter's bit for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers both bits: after construction the flags are 0x2 and after a setter
            // 0x1. Either way the listener is set, and it is null until one is given.
            this.mboundView0.setOnClickListener(this.clickListener);
        }
    }
}
