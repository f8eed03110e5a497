/*
 * Binds a song list item: a ConstraintLayout root with a cover image, song and singer texts, a tag
 * container, a collect icon, a progress button and three tag text views. The three tag texts sit
 * in slots 1 to 3, outside the id table, so the constructor clears their tags along with the
 * root's. There are no variables. invalidateAll sets bit 0 and schedules a pass, and
 * executeBindings, seeing that bit, passes each tag text a fixed string resource through
 * setTextRes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class SongbookItemBinding extends AccompanyStyleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.tvSongName, 5);
        sViewsWithIds.put(R.id.llTag, 6);
        sViewsWithIds.put(R.id.tvSinger, 7);
        sViewsWithIds.put(R.id.ivCollect, 8);
        sViewsWithIds.put(R.id.tvStateButton, 9);
    }

    // views

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // Bit 0: full rebind requested.
    private long mDirtyFlags = -1L;

    public SongbookItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 3 are the tag texts, and 4 to 9 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SongbookItemBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 8 is passed first and slots 1
        // to 3 last. Reordering either side would put a view in the wrong field or throw a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
                , (com.fensalin.singlite.function.accompany.view.progressbtn.accompany.SongbookProgressButton) bindings[9]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvTagHQ.setTag(null);
        this.tvTagHasScore.setTag(null);
        this.tvTagTinkering.setTag(null);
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
        // Taking and clearing the flags in one locked block keeps an invalidation that arrives
        // mid-pass from being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the tag texts are applied on the first pass and
        // again only after an explicit invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.tvTagHQ, R.string.hq);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.tvTagHasScore, R.string.has_score);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.tvTagTinkering, R.string.tinkering);
        }
    }

}
