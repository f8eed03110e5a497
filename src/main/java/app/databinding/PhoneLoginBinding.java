/*
 * Connects the register form's views to one click listener. The constructor maps the tagged views
 * from the root, hands slots 1 to 8 to the superclass, clears their tags and marks the binding
 * dirty. setClickHandler, called directly or through setVariable with id 1, stores the listener
 * and sets bit 0x1. The next executeBindings takes and clears the flags under the lock and, when
 * bit 0x1 or 0x2 is set, puts the listener on backText and avatarImage. No other view gets a bound
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binds fr_register: slot 0 is the root and slots 1 to 8 are the views found by their binding_N tags.
 */
public class PhoneLoginBinding extends RegisterFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public PhoneLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: the root plus eight tagged views. Both static tables are null,
        // so views are placed only by their binding_N tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HSingTextXView) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
            , (HSingTextXView) bindings[7]
            , (HSingTextXView) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is held, and setRootTag then records this binding on
        // the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        this.backText.setTag(null);
        this.nameField.setTag(null);
        this.avatarImage.setTag(null);
        this.formLayout.setTag(null);
        this.agreementLayout.setTag(null);
        this.dividerView.setTag(null);
        this.submitText.setTag(null);
        this.loginText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 on its own still passes the 0x3 mask in
            // executeBindings, so both listeners are set again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            // Any id other than 1 is refused with false. A value that is not an OnClickListener
            // throws ClassCastException at this cast.
            setClickHandler((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter called while the views are being
        // updated marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backText.setOnClickListener(this.clickHandler);
            this.avatarImage.setOnClickListener(this.clickHandler);
        }
    }
}
