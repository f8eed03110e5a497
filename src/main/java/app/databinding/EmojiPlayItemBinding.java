/*
 * Wraps a layout that inflates to several root views and hands eight views to the parent type, but
 * applies no bindings of its own. setClickListener only stores the listener in the inherited
 * field. The dirty flags are set by invalidateAll and cleared by executeBindings, which makes
 * hasPendingBindings true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EmojiPlayItemBinding extends AnonymousSeatItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvName and ivMute are found by id into slots 6 and 7. The other slots come from layout
        // tags.
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvName, 6);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.ivMute, 7);
    }

    private long mDirtyFlags = -1L;

    public EmojiPlayItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The View[] overload maps all the roots into one eight-slot array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private EmojiPlayItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the root passed to the parent type, while setRootTag below receives the
        // whole roots array.
        super(bindingComponent, roots[0], 0
            , (com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.WrapSVGAImageView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
        );
        this.emojiPlayView.setTag(null);
        this.divider.setTag(null);
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        this.svgaView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. executeBindings never reads it; it only keeps
                // hasPendingBindings true until the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // No dirty bit is raised and no rebind is requested, so changing the listener does not by
        // itself schedule a binding pass.
        this.clickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
