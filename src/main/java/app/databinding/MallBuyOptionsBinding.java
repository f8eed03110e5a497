/*
 * Binds a purchase options layout of fourteen slots to the SwitchListBinding fields. It keeps its
 * own references to the root LinearLayout and the per-month limit text. It has no variables. Its
 * only binding work sets four constant string resources on text views, on the pass after
 * invalidateAll marks bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton;

public class MallBuyOptionsBinding extends SwitchListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 13 come from view ids. Slots 1 to 4 are found by binding tag, and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_buy_options, 5);
        sViewsWithIds.put(R.id.cl_consecutive_monthly, 6);
        sViewsWithIds.put(R.id.iv_month_add, 7);
        sViewsWithIds.put(R.id.iv_month_minus, 8);
        sViewsWithIds.put(R.id.ll_bean, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.sb_use_bean, 12);
        sViewsWithIds.put(R.id.tv_tips_bean, 13);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout llBean;
    /**
     * Holds the slot 4 text view, because the parent constructor takes no argument for it.
     */
    private final HSingTextXView tvMaxPerMonth;

    public MallBuyOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MallBuyOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (EditText) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RecyclerView) bindings[5]
                , (SwitchButton) bindings[12]
                , (HSingTextXView) bindings[1]
                , (HSingTextXView) bindings[3]
                , (HSingTextXView) bindings[11]
                , (HSingTextXView) bindings[10]
                , (HSingTextXView) bindings[13]
        );
        // Clears the binding tags of the views taken from tagged slots now that they are located.
        this.searchEdit.setTag(null);
        this.llBean = (LinearLayout) bindings[0];
        this.llBean.setTag(null);
        this.tvMaxPerMonth = (HSingTextXView) bindings[4];
        this.tvMaxPerMonth.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for any id without storing anything, since no variable feeds the bindings here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1. The four texts, including the default month text placed
        // in the edit field, are therefore written once per full invalidation and never on their
        // own.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.searchEdit, R.string.mall_default_month);
            DataBindingAdapter.setTextRes(this.tvMaxPerMonth, R.string.mall_max_per_month);
            DataBindingAdapter.setTextRes(this.titleText, R.string.buy_now);
            DataBindingAdapter.setTextRes(this.subtitleText, R.string.mall_continue_month);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
