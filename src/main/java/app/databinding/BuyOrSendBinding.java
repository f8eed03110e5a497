/*
 * Binds a tab-pager layout that has no data variables: mapBindings collects the inflated views
 * into nine slots, the private constructor casts them in the order TabPagerBinding2 takes, and
 * each full rebind sets the title from a fixed string resource. dirtyFlags is guarded by the
 * instance lock and links invalidateAll, hasPendingBindings and executeBindings. The invalidateAll
 * call that closes the constructor schedules the first title write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class BuyOrSendBinding extends TabPagerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 8 are found by view id; slots 0 and 1 have no entry, so mapBindings fills
        // them from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_prop_buy, 2);
        sViewsWithIds.put(R.id.ll_buy_and_send, 3);
        sViewsWithIds.put(R.id.space_buy, 4);
        sViewsWithIds.put(R.id.view_pager_buy, 5);
        sViewsWithIds.put(R.id.ll_only_buy_or_send, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.fl_buy_or_send, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a bit set by a later
            // invalidateAll survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            {
                DataBindingAdapter.setTextRes(this.titleText, R.string.mall_send_friend);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
            return variableSet;
    }

    private BuyOrSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: slot 8 comes first, then
        // slots 3, 6, 2, 4, 1, 7 and 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.fensalin.singlite.deprecate.views.spacetablayout.SpaceTabLayout2) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 were matched through their binding tags, which are cleared once the views
        // are captured.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public BuyOrSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

}
