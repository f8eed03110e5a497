/*
 * Binds a feedback-record screen made of a toolbar, a RecyclerView, a no-data view and a tip text.
 * Mapping fills five slots: the root at 0, a text view at 1, and the views listed by ID at 2–4.
 * invalidateAll raises bit 0x1 and requests a rebind. executeBindings consumes the bit and sets
 * the tip text to the feedback-record string. Because the text is static, it is written again only
 * after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public class FeedbackRecordBindingImpl extends FeedbackRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2–4 come from layout IDs. Slot 1 is absent here and holds the text view that
        // receives the string.
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.rv_feedback, 3);
        sViewsWithIds.put(R.id.no_data_feedback, 4);
    }
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FeedbackRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedbackRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoDataView2) bindings[4]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            , (HSingTextXView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the marker tag on the text view that gets a string, in the same way the root's
        // tag is cleared.
        this.tipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reports any variable ID as handled without storing it.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags together under the lock, so an invalidation that arrives
        // during the text update triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // On the first pass, the constructor's invalidateAll has set 0x1, so the string is
        // applied. Later passes with no new invalidation leave the flags at 0 and skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.tipView, R.string.feedback_record);
        }
    }
}
