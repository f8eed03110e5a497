/*
 * Binds a clan-background item layout with no data variables: mapBindings fills nine slots, the
 * private constructor casts them for SongItemBinding, and each full rebind hands two text views
 * and fixed string resources to DataBindingAdapter.setTextRes. The constructor's final
 * invalidateAll sets bit 0x1 and requests a rebind, so executeBindings writes both labels once.
 * Later passes with no bit set write nothing.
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

public class ClanBackgroundBinding extends SongItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 come from view ids; slots 0, 1 and 2 are left for mapBindings to fill from
        // binding tags.
        sViewsWithIds.put(R.id.tv_clan_background_name, 3);
        sViewsWithIds.put(R.id.riv_clan_background, 4);
        sViewsWithIds.put(R.id.tv_clan_background_desc, 5);
        sViewsWithIds.put(R.id.tv_send_clan_name, 6);
        sViewsWithIds.put(R.id.tv_buy_time_value, 7);
        sViewsWithIds.put(R.id.tv_buy_time_length, 8);
    }

    /**
     * Bit 0x1 marks a full rebind; the -1 start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a bit set concurrently is kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            {
                DataBindingAdapter.setTextRes(this.nameText, R.string.buy_time);
                DataBindingAdapter.setTextRes(this.quaternaryText, R.string.send_clan);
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
        // Nothing is bound by variable, so every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    private ClanBackgroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: root slot 0, then slots 4, 2, 8, 7, 5, 3,
        // 1 and 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
        );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.quaternaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ClanBackgroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

}
