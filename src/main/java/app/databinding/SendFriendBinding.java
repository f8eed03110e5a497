/*
 * Binds a send-to-friend panel. It is a LinearLayout root with an input field and several texts
 * found by tag, plus containers, month add and minus buttons, a switch, and tip and price texts
 * found by id. The layout declares no variables, so setVariable accepts any id without storing it,
 * and only invalidateAll sets a dirty bit. invalidateAll sets 0x1 and requests a rebind;
 * executeBindings then fills the input field and three texts from string resources. The root and
 * the text at slot 4 are held in private fields here, because they are not among the superclass
 * arguments.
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

public class SendFriendBinding extends SettingsPanelBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 5 to 15; slots 0 to 4 are found by tag.
        sViewsWithIds.put(R.id.cl_send_friend, 5);
        sViewsWithIds.put(R.id.tv_choose_friend, 6);
        sViewsWithIds.put(R.id.iv_send_friend, 7);
        sViewsWithIds.put(R.id.cl_consecutive_monthly, 8);
        sViewsWithIds.put(R.id.iv_month_add, 9);
        sViewsWithIds.put(R.id.iv_month_minus, 10);
        sViewsWithIds.put(R.id.ll_bean, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.sb_use_bean, 14);
        sViewsWithIds.put(R.id.tv_tips_bean, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.fensalin.singlite.deprecate.views.HSingTextXView mboundView4;

    public SendFriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, numbered 0 through 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SendFriendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slot 8 is first and slot 5 second,
        // while slots 0 and 4 are not passed at all.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton) bindings[14]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[13]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[12]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[15]
            );
        // Each of the five views found by tag has its lookup tag cleared; the root's tag is then
        // set by setRootTag.
        this.inputField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 is held here so that executeBindings can set its text resource.
        this.mboundView4 = (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleText.setTag(null);
        this.actionTwoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so these resources are applied on the first pass and after
        // each later invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.inputField, R.string.mall_default_month);
            DataBindingAdapter.setTextRes(this.mboundView4, R.string.mall_max_per_month);
            DataBindingAdapter.setTextRes(this.subtitleText, R.string.mall_continue_month);
            DataBindingAdapter.setTextRes(this.actionTwoText, R.string.mall_send_friend);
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
                // This is the only dirty bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
