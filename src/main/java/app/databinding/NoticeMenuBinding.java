/*
 * Binds a notice filter menu: a RelativeLayout root holding a list container, four filter text
 * views and a cancel view, with fixed string resources set on the four texts. Only the cancel view
 * and the container come from the id table. Slots 1 to 4 are the text views, and the constructor
 * clears their tags. invalidateAll sets bit 0 and schedules a pass. executeBindings copies and
 * clears the flags under the lock and, when bit 0 was set, passes each text view its resource
 * through setTextRes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class NoticeMenuBinding extends NoticeFilterDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vCancel, 5);
        sViewsWithIds.put(R.id.llParent, 6);
    }

    // views

    private final android.widget.RelativeLayout mRootLayout;
    // Bit 0: full rebind requested.
    private long mDirtyFlags = -1L;

    public NoticeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the filter texts, and 5 and 6 are the ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NoticeMenuBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
                , (android.view.View) bindings[5]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.filterAllText.setTag(null);
        this.filterHotText.setTag(null);
        this.filterNewText.setTag(null);
        this.filterOldText.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked block means an invalidateAll during the pass sets
            // the bit again. That invalidation then gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no variables, so only invalidateAll ever sets this bit. The texts are applied
        // once after construction and again only on an explicit invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.filterAllText, R.string.all_notice);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.filterHotText, R.string.recent_audience);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.filterNewText, R.string.comment_or_mention);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.filterOldText, R.string.good);
        }
    }

}
