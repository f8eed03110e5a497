/*
 * Binds a songbook list item with no data variables: mapBindings fills ten slots, and the private
 * constructor casts them in the parameter order of ItemAccompanyStylePagedBinding. Each full
 * rebind passes three label views and fixed string resources to DataBindingAdapter.setTextRes. The
 * constructor's final invalidateAll sets bit 0x1, so the labels are written in the first pass and
 * again only after another invalidateAll.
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

public class SongbookItemBinding2 extends ItemAccompanyStylePagedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 come from view ids; slots 0 to 3 are filled from binding tags.
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.tvSongName, 5);
        sViewsWithIds.put(R.id.llTag, 6);
        sViewsWithIds.put(R.id.tvSinger, 7);
        sViewsWithIds.put(R.id.ivCollect, 8);
        sViewsWithIds.put(R.id.tvStateButton, 9);
    }

    /**
     * Bit 0x1 marks a full rebind; the -1 start value is overwritten during construction.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so an invalidation during the pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            {
                DataBindingAdapter.setTextRes(this.statusText, R.string.hq);
                DataBindingAdapter.setTextRes(this.countText, R.string.has_score);
                DataBindingAdapter.setTextRes(this.durationText, R.string.tinkering);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
            return variableSet;
    }

    private SongbookItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Parent order: root slot 0, then slots 8, 4, 6, 7, 5 and 9, then the tag-mapped views in
        // slots 1, 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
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
        this.rootLayout.setTag(null);
        // Views matched by binding tag have their tags cleared once captured.
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SongbookItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

}
