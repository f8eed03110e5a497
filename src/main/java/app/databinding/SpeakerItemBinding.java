/*
 * Binds an inflated item_talk_seat view tree to the eight views of EmojiPlayBinding and wires one
 * variable, the click listener, onto the seat root. A caller sets the listener through
 * setVariable, which stores it, marks bit 0 dirty and requests a rebind. executeBindings then
 * copies the flags, clears them and, if bit 0 was set, installs the listener on the root layout.
 * invalidateAll also sets bit 0, so the first pass and every full invalidation reapply the current
 * listener.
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
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

/**
 * Binds item_talk_seat: slot 0 is the root and slots 1 to 8 are the views found by their binding_N tags.
 */
public class SpeakerItemBinding extends EmojiPlayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public SpeakerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight tagged views, from the emoji view through the second text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SpeakerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmojiPlayView) bindings[1]
            , (View) bindings[2]
            , (HeadPortraitView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (WrapSVGAImageView) bindings[6]
            , (HSingTextXView) bindings[7]
            , (HSingTextXView) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emojiView.setTag(null);
        this.overlay.setTag(null);
        this.avatar.setTag(null);
        this.badgeImage.setTag(null);
        this.giftImage.setTag(null);
        this.svgaImage.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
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
        // Id 1 is the click listener (BindingAdapter's item view click); any other id is reported as not set.
        if (1 == variableId) {
            // If an object that is not a View.OnClickListener arrives under id 1, the cast throws
            // ClassCastException; null passes through the cast.
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells registered property callbacks that id 1 changed before the rebind is
            // scheduled.
            notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        }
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
        // The whole seat takes the tap.
        if ((dirtyFlags & 0x1L) != 0) {
            // Also runs on the first pass, because invalidateAll sets the same bit 0 that
            // setVariable uses.
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
}
