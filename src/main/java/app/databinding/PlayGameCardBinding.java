/*
 * Binds a game card in a ConstraintLayout root. The constructor takes a six-slot array from w,
 * passes slots 2, 3, 4, 1 and 5 to the superclass, keeps slot 0 as the root and nulls the tags of
 * the root and tvPlay. t sets bit 0x1, r reports whether any bit is pending, and i clears the
 * flags under the lock. When that bit was set, i writes the R.string.play_it resource into tvPlay
 * through DataBindingAdapter.setTextRes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

/**
 * Game card whose only bound value is a fixed string in tvPlay. No variable can be set from
 * outside.
 */
public class PlayGameCardBinding extends PlayFuncItemBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;

    /**
     * Four ids map to slots 2 to 5; slots 0 and 1 are captured without entries in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cvGame, 2);
        sViewsWithIds.put(R.id.ivGame, 3);
        sViewsWithIds.put(R.id.tvGame, 4);
        sViewsWithIds.put(R.id.tvPlayers, 5);
    }

    private final ConstraintLayout rootLayout;

    public PlayGameCardBinding(f_2 bindingComponent,
                               View root) {
        this(bindingComponent, root, w(bindingComponent, root,
                6, sIncludes, sViewsWithIds));
    }

    private PlayGameCardBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // The fourth argument takes slot 1, the one slot besides the root with no id entry. The
        // three text views share a type, so reordering them would compile and mis-assign views.
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[2],
                (com.fensalin.singlite.function.home.view.DirectCropImageView) bindings[3],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        tvPlay.setTag(null);
        D(root);
        t();
    }

    @Override
    public void t() {
        synchronized (this) {
            // Setting 0x1 here is what triggers the text write on the next i pass.
            dirtyFlags = 0x1L;
        }
        A();
    }

    @Override
    public boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id reports success, but nothing is stored and no flag is raised.
        return variableSet;
    }

    @Override
    protected void i() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Example: with flags of 0x1, the check 0x1 & 0x1 is nonzero, so tvPlay gets the text
            // once and the flags drop to 0. Until t runs again, later passes write nothing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.tvPlay, R.string.play_it);
        }
    }

    /**
     * Starts at -1 once the superclass constructor returns; the constructor's call to t then sets
     * it to 0x1.
     */
    private long dirtyFlags = -1L;
}
