/*
 * Binds the login screen layout of seventeen slots to the LoginHomeBinding fields. It wires one
 * shared click listener to six views: the logo image, the social, phone, email and guest layouts,
 * and the skip text. The skip text also gets a constant quick-login label. setClickListener marks
 * bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings then takes and
 * clears the flags under the lock and applies the listener, the label or both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.login.ui.banner.LoginBanner;

public class LoginBinding2 extends LoginHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 7 to 16. Slots 1 to 6 are not listed, so mapBindings finds them
     * by binding tag. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensalin.joyparty.R.id.banner, 7);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.logo, 8);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvGoogle, 9);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvFacebook, 10);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvLine, 11);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvPhone, 12);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvLastLabel, 13);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.llProtocal, 14);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.checkBox, 15);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvProtocol, 16);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's field order, not in slot order. Each cast must match the
        // view type the layout places at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LoginBanner) bindings[7]
                , (CheckBox) bindings[15]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (HSingTextXView) bindings[10]
                , (HSingTextXView) bindings[9]
                , (HSingTextXView) bindings[13]
                , (HSingTextXView) bindings[11]
                , (HSingTextXView) bindings[12]
                , (HSingTextXView) bindings[16]
                , (HSingTextXView) bindings[2]
        );
        // Clears the binding tags on the six tagged views and the root once they have been
        // located.
        this.logoImage.setTag(null);
        this.socialLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.guestLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of the click listener variable
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener and marks bit 0x1 under the lock. It then notifies observers of variable
     * id 1 and schedules a rebind, so the views change only when executeBindings runs.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener2) {
        this.clickListener = clickListener2;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so that all six views get the same listener within one pass.
        View.OnClickListener clickListener = this.clickListener;

        // Since 0x3 includes both bits, a full invalidation (0x2) also reapplies the current
        // listener, even a null one. A listener change alone (0x1) skips the label branch below,
        // because 0x1 & 0x2 is zero.
        if ((dirtyFlags & 0x3L) != 0) {
            this.logoImage.setOnClickListener(clickListener);
            this.socialLayout.setOnClickListener(clickListener);
            this.phoneLayout.setOnClickListener(clickListener);
            this.emailLayout.setOnClickListener(clickListener);
            this.guestLayout.setOnClickListener(clickListener);
            this.skipText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.skipText, com.fensalin.joyparty.R.string.quick_login);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
