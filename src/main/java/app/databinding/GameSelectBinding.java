/*
 * Binds a dialog layout to the PlaysDialogBinding view fields and gives the title text view a
 * click listener and a fixed cancel label. The setter and invalidateAll only mark bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and applies only what they name: 0x1 for the listener and 0x2 for the constant text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class GameSelectBinding extends PlaysDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are slot numbers for views found by id. Slots 0 and 1 are not listed, so mapBindings
     * finds those views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContent, 2);
        sViewsWithIds.put(R.id.rvGame, 3);
        sViewsWithIds.put(R.id.vNoData, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    /**
     * Every bit is set at first. The constructor's invalidateAll overwrites this with 0x2 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public GameSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GameSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView) bindings[3]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
                , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these two views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
        View.OnClickListener clickListener = this.clickListener;

        // The mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the listener is set even while it is still null. After setClickListener
        // alone the flags are 0x1, so this branch runs and the text branch below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.titleText, R.string.cancel);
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
