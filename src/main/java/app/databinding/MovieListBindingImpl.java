/*
 * Binds two ConstraintLayouts, a title text view, a max-height RecyclerView, an empty-state view
 * and a loading view onto MovieScheduleBinding, and attaches one click listener to both rootLayout
 * and contentLayout. setClickListener, directly or via setVariable id 1, stores the listener, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll, called at the end of construction, sets bit
 * 0x2. executeBindings copies and clears the flags under the lock and, when either bit is set,
 * gives the same listener to both layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public class MovieListBindingImpl extends MovieScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slots 2 to 5 are found by id; slots 0 and 1 are the two ConstraintLayouts passed first
        // to the superclass.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.rvMovies, 3);
        viewIds.put(R.id.vEmpty, 4);
        viewIds.put(R.id.vLoading, 5);
    }

    /**
     * Bit 0x1 marks a changed listener and bit 0x2 a full invalidation; -1 starts with every bit
     * set.
     */
    private long dirtyFlags = -1L;

    public MovieListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the indices the casts below read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private MovieListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaxHeightRecyclerView) bindings[3]
            , (HSingTextXView) bindings[2]
            , (NoDataView2) bindings[4]
            , (LoadingDialogView) bindings[5]
        );
        // Tags are cleared only on the two layouts that receive the listener; the id-found
        // children are left alone.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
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

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Locked because executeBindings swaps the same field out under this lock.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property-change callbacks hear about variable id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the field while holding the copy means a listener set during the pass marks
            // the binding dirty again rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener mClickListener = this.mClickListener;

        // Mask 0x3 accepts either cause: flags 2 after construction or flags 1 after
        // setClickListener both apply the listener to the two layouts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(mClickListener);
            this.contentLayout.setOnClickListener(mClickListener);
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
            // Assigning 2 replaces any pending 0x1, which is harmless because 2 alone triggers the
            // same work.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
