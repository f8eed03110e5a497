/*
 * Binds a layout of an EditText, a CheckBox, image, frame and text views and plain views. It sets
 * two texts from string resources and shares one click listener. The constructor maps eleven
 * slots, passes ten to the parent, keeps the root, and then invalidateAll marks a full rebind.
 * setVariable id 1 or setClickListener stores the listener, marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, attaches the listener to textTitle,
 * imageEye and frameSubmit, and applies the texts only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class ResetPasswordBinding extends ResetPasswordFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id take slots 5 to 10, after the tagged slots 0 to 4, so mapBindings is
     * sized 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.lyInput, 7);
        sViewsWithIds.put(R.id.etPswConfirm, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.pswToggle, 10);
    }

    private final ConstraintLayout rootLayout;
    // 0x1: click listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HSingTextXView) bindings[4], (View) bindings[9], (EditText) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[7], (FrameLayout) bindings[3], (CheckBox) bindings[10], (View) bindings[5], (HSingTextXView) bindings[6], (HSingTextXView) bindings[1]);
        textTitle.setTag(null);
        imageEye.setTag(null);
        frameSubmit.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        textError.setTag(null);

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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Any other id returns false, so the caller can tell that this layout does not use
            // that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks registered for id 1 are told of the change before the rebind is
        // scheduled.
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
        View.OnClickListener Listener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.textTitle.setOnClickListener(Listener);
            this.imageEye.setOnClickListener(Listener);
            this.frameSubmit.setOnClickListener(Listener);
        }
        // This block is skipped when only the listener changed, since 1 & 0x2 is 0. textTitle gets
        // a listener from the block above and its text from this one.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.textTitle, R.string.reset_pw);
            DataBindingAdapter.setTextRes(this.textError, R.string.check_phone);
        }
    }
}
