/*
 * Binds a ConstraintLayout root and eight children found by id, among them an emoji view, an
 * avatar view, an SVGA image view, a nested ConstraintLayout and a text view, onto
 * SingSeatItemBinding. A click-listener variable is accepted through setVariable id 1 or
 * setClickListener and kept in the inherited field. No view is bound from it in this class:
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

public class MicSeatBindingImpl extends SingSeatItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Children fill slots 1 to 8 in the order listed; the constructor picks them in its own
        // order, for example slot 5 (emojiView) first and slot 1 (ivSpeaking) sixth.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivSpeaking, 1);
        viewIds.put(R.id.ivAvatar, 2);
        viewIds.put(R.id.giftMask, 3);
        viewIds.put(R.id.ivGift, 4);
        viewIds.put(R.id.emojiView, 5);
        viewIds.put(R.id.lyNum, 6);
        viewIds.put(R.id.tvName, 7);
        viewIds.put(R.id.ivMute, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout6;

    /**
     * Only invalidateAll writes a nonzero value here; -1 keeps a pass pending until the first one
     * runs.
     */
    private long dirtyFlags = -1L;

    public MicSeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root layout in slot 0 plus the eight children from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private MicSeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmojiPlayView) bindings[5]
            , (View) bindings[3]
            , (HeadPortraitView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (WrapSVGAImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (HSingTextXView) bindings[7]
        );
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since every child was located by id.
        this.rootLayout6.setTag(null);
        setRootTag(root);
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

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stores the listener only; it does not mark the binding dirty or request a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        // No view is updated and the flags are cleared without being read.
        synchronized(this) {
            dirtyFlags = 0;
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
            // Any nonzero value makes hasPendingBindings true until executeBindings runs; this
            // class uses 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
