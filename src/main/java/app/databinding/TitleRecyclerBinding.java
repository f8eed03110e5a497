/*
 * Binds a titled list section: a LinearLayout root with a first text, a title row, a title text
 * and a RecyclerView. Its only binding is a fixed string resource for the first text, applied by
 * executeBindings whenever bit 0x1 is set. That bit is set at construction and after each
 * invalidateAll, since no variable exists to set it otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class TitleRecyclerBinding extends SongbookPagedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this table: the first text is found through its binding tag
        // instead, which is why its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.llTitle, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final LinearLayout root;
    // runtime flags
    private long mDirtyFlags = -1L;

    public TitleRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, so slot 1 is passed third and slot
        // 3 last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[4], (HSingTextXView) bindings[1], (HSingTextXView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.firstText.setTag(null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags start at -1 and invalidateAll sets 1, so both pass this mask. The text is
        // therefore written once after construction and again only after a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.firstText, R.string.all);
        }
    }
}
