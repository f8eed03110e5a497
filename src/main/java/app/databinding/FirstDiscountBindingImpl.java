/*
 * Binds a ConstraintLayout root, four text views and one plain view onto FourLabelBinding, and
 * puts a fixed string resource on labelA. There are no variables, so the dirty flag changes only
 * through invalidateAll. The constructor calls it, so the first executeBindings hands
 * R.string.first_discount to DataBindingAdapter.setTextRes, and later passes repeat that only
 * after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class FirstDiscountBindingImpl extends FourLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slots 2 to 5 are found by id; slot 1, labelA, is the only child whose tag the
        // constructor clears and the only view the bind pass writes to.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vVip, 2);
        viewIds.put(R.id.tv_prop_buy_tag, 3);
        viewIds.put(R.id.tv_prop_buy_price, 4);
        viewIds.put(R.id.tv_prop_buy_title, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only bit 0x1 is used; -1 keeps a pass pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public FirstDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root layout, 1 for labelA and 2 to 5 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private FirstDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HSingTextXView) bindings[1]
            , (HSingTextXView) bindings[4]
            , (HSingTextXView) bindings[3]
            , (HSingTextXView) bindings[5]
            , (View) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelA.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, since no variable is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means an invalidateAll during the pass
        // sets the bit again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The resource never changes, so it is applied only when an invalidation has set bit 0x1,
        // not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.labelA, R.string.first_discount);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
