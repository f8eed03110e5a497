/*
 * Concrete binding that maps five views and binds no variables. It extends
 * LayoutPartyBottomBinding and takes its roots as an array. sViewsWithIds places three views into
 * fixed slots by id, while mapBindings finds the other two through their tags. The constructor
 * then clears those tags, registers the binding on its roots and marks it dirty. mDirtyFlags
 * drives hasPendingBindings until executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class HintEmojiBindingImpl extends LayoutPartyBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array: tvFakeNick to 2, tvHint to 3 and
        // ivEmoji to 4. Slots 0 and 1 are not listed, so they are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFakeNick, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.ivEmoji, 4);
    }

    // Non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    public HintEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // A slot count of 5 sizes the bindings array to hold indexes 0 to 4, which covers every
        // slot used below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private HintEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from argument order. bindings[4], the ImageView, goes first; then
        // come the root at 0, the list at 1 and the two text views at 2 and 3. Changing an index
        // in sViewsWithIds without changing it here would cast the wrong view.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            );
        // rootLayout and rvList are the two views found by tag, so their tags are cleared here
        // once they have been mapped.
        this.rootLayout.setTag(null);
        this.rvList.setTag(null);
        setRootTag(roots);

        // Sets mDirtyFlags to 1 and requests a rebind; hasPendingBindings returns true until
        // executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value are accepted without being stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
