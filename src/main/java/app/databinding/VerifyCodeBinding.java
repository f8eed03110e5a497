/*
 * Binds a verification code input layout. On a full invalidation it sets a hint on the EditText
 * and fixed string resources on three text views. Of its 10 slots, 0 to 4 hold views found by
 * binding tags. Slots 5 to 9 hold views found by id: a code display layout, the code image, a
 * refresh image and two line views. A click listener variable with id 4 is accepted and stored.
 * The dirty flag drives only the static texts, which are applied when bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class VerifyCodeBinding extends InputRowBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 5 to 9, above the tagged slots 0 to 4.
        sViewsWithIds.put(R.id.clVerifyCodeShow, 5);
        sViewsWithIds.put(R.id.ivVerifyCode, 6);
        sViewsWithIds.put(R.id.ivRefresh, 7);
        sViewsWithIds.put(R.id.viewLine1, 8);
        sViewsWithIds.put(R.id.viewLine2, 9);
    }

    /**
     * Only bit 0x2 is tested in executeBindings. The initial -1 marks a pass as pending.
     */
    private long mDirtyFlags = -1L;

    public VerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unlike the other bindings here, which use id 1, this one accepts variable id 4. Any
        // other id returns false.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Stores the listener in the parent's field without marking a dirty bit or requesting a
        // rebind.
        this.clickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a later invalidateAll leads to
            // another pass.
            mDirtyFlags = 0;
        }

        // invalidateAll sets the flags to 2, and 2 & 2 is nonzero, so these run on the first pass
        // and after every full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // The int overload of setHint resolves the string resource through the view's context.
            this.input.setHint(R.string.brush_verify_hint);
            DataBindingAdapter.setTextRes(this.firstText, R.string.cancel);
            DataBindingAdapter.setTextRes(this.secondText, R.string.confirm);
            DataBindingAdapter.setTextRes(this.thirdText, R.string.brush_verify_tips);
        }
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

    private VerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. The root is slot 0, the EditText slot 2,
        // and the three text views slots 3, 4 and 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
        );
        // Clears the binding tags on the five tagged views. this.root here is the parent's
        // ConstraintLayout field, not the constructor parameter.
        this.root.setTag(null);
        this.input.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Replaces -1 with 2, so the first pass applies the hint and texts.
        invalidateAll();
    }
}
