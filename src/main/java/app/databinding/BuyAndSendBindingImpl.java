/*
 * Connects a buy-and-send layout to its views and fills two text views with fixed string
 * resources. The constructor maps the inflated tree into a seven-slot array and passes the slots
 * to the parent constructor. It then clears leftover tags and calls invalidateAll, which raises
 * the only dirty bit and asks for a rebind. executeBindings later takes that bit and clears it
 * under the lock; when the bit was set, it writes the buy-now and total-price strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class BuyAndSendBindingImpl extends FrameContainerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout IDs to the fixed slots 3–6 of the binding array. Slot 0 is the root; slots 1
        // and 2 are not in this map and hold the two text views that receive strings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_buy_and_send, 3);
        sViewsWithIds.put(R.id.cl_buy_and_send_info, 4);
        sViewsWithIds.put(R.id.tv_total_price, 5);
        sViewsWithIds.put(R.id.tv_expire_time, 6);
    }
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 straight
     * away. 0x1 is the only bit executeBindings tests.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BuyAndSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BuyAndSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[3]
            , (HSingTextXView) bindings[2]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[5]
            , (HSingTextXView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstTextView.setTag(null);
        this.fourthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because 0x1 is the single bit this binding uses.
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
            // Reports every variable ID as handled without storing anything; no view here depends
            // on a variable.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. An invalidateAll that arrives while the
        // texts are being written therefore sets the bit again for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.firstTextView, R.string.buy_now);
            DataBindingAdapter.setTextRes(this.fourthTextView, R.string.mall_total_price);
        }
    }
}
