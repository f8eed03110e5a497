/*
 * Binds a clickable item: a ConstraintLayout root holding an icon, a subtitle text and a content
 * text found by id, and it puts click and long-click listeners on the icon and subtitle.
 * setVariable sends variable id 3 to setLongClickListener and id 1 to setClickListener. Each
 * setter stores its listener, sets its own dirty bit (0x1 for long-click, 0x2 for click), notifies
 * that property and requests a rebind. invalidateAll sets 0x4, which executeBindings treats as a
 * request to reapply both. executeBindings takes a snapshot of the flags, clears them under the
 * lock and applies only the listeners whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class ContentBinding extends ClickableItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvContent is found by id at slot 3, so it gets no tag clearing and no listener.
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the icon and 2 the subtitle (these three are found by tag),
        // and 3 is the content text (found by id).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            );
        // Clears the lookup tags of the tagged views; the root's tag is then replaced by
        // setRootTag.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An unknown id returns false; a value of the wrong type makes the cast throw
            // ClassCastException.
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

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Click bit 0x2. Because of the masks in executeBindings, a click-only change skips
            // the long-click branch: 0x2 & 0x5 == 0, while 0x2 & 0x6 != 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets its bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnLongClickListener longClickListener = this.longClickListener;
        // The listeners are read after the snapshot. A null click listener passed to
        // setOnClickListener removes the views' click handlers.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x5 is the long-click bit 0x1 plus the invalidate bit 0x4. For example, after
        // invalidateAll sets 0x4, both branches run.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdapter.setLongClick(this.iconView, longClickListener);
            DataBindingAdapter.setLongClick(this.subtitleText, longClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside both masks in executeBindings, so a full invalidate reapplies
                // both listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
