/*
 * Binds a five-view layout with a ConstraintLayout root, putting one click listener and one
 * long-click listener on both the icon view and the name view. Each setter stores its listener in
 * the inherited field, raises one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the object lock and reapplies only the listeners whose bits were
 * set. invalidateAll sets the bit that makes both listeners reapply together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BrokeEmojiBinding extends EmojiItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that take no binding expression but must still be found by id. The value is the view's
     * slot in the bindings array, so ivBroke lands in slot 3 and emojiView in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.fensalin.joyparty.R.id.ivBroke, 3);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.emojiView, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BrokeEmojiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a five-slot array. Slot 0 is the root, slots 1 and
        // 2 come from layout tags, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrokeEmojiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
        );
        // Views found through their layout tag have that tag reset to null once they are held in
        // fields.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies both listeners even while they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone is enough because it falls inside both the
                // 0x6 and 0x5 masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 3 is the long-click listener and id 1 is the click listener, the same ids passed to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLongClickListener(android.view.View.OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized(this) {
            // Only 0x1 is raised, so the next pass reapplies the long-click listener and leaves
            // the click listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener longClickListenerJavaLangObjectNull = longClickListener;
        android.view.View.OnClickListener clickListenerJavaLangObjectNull = clickListener;
        // Mask 0x6 holds the click bit and the full-invalidation bit. After setClickListener the
        // flags are 0x2: 0x2 & 0x6 is nonzero but 0x2 & 0x5 is zero, so only this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setOnClickListener(clickListenerJavaLangObjectNull);
            this.nameView.setOnClickListener(clickListenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setLongClick(this.iconView, longClickListenerJavaLangObjectNull);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setLongClick(this.nameView, longClickListenerJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): longClickListener
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
