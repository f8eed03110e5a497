/*
 * Binds a message row holding an emoji player and a text view inside a linear layout, and accepts
 * a click and a long-click listener as variables. The two setters only store each listener on the
 * inherited field. They set no dirty bit and request no rebind, and executeBindings applies
 * nothing to the views, so the listeners reach no view through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class EmojiMessageBinding extends EmojiItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.emojiView, 2);
    }

    private long mDirtyFlags = -1;

    public EmojiMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ID 3 maps to the long-click listener and ID 1 to the click listener; any other
        // ID reports false.
        if (3 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        }
        else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    public void setLongClickListener(@Nullable View.OnLongClickListener mLongClickListener) {
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings
                // resets it to zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private EmojiMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            );
        // Slot 0, the root, became the superclass's container field; its mapping tag is cleared
        // before setRootTag links the root to this binding.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
