/*
 * Binds a game-statistics layout. The constructor maps nine slots, passes eight views to the
 * superclass, keeps the root locally and then calls t(), which sets dirty bit 0x1. i() takes and
 * clears the flags under the object lock and, if that bit was set, writes two fixed string
 * resources to textTwo and textThree. F accepts no variables, so the texts are refreshed only
 * after a t() call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class GameStatsBinding extends ItemGameHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.vBg, 3);
        sViewsWithIds.put(R.ViewIds.llGame, 4);
        sViewsWithIds.put(R.ViewIds.cvGame, 5);
        sViewsWithIds.put(R.ViewIds.ivGame, 6);
        sViewsWithIds.put(R.ViewIds.tvGameNum, 7);
        sViewsWithIds.put(R.ViewIds.tvWinRate, 8);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GameStatsBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 2 are absent from the ID map and are filled without an ID entry; slots 3 to 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GameStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing these tags leaves the root's tag to setRootTag on the following line.
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
            // Plain assignment leaves exactly the text bit pending, replacing the all-ones initial
            // value.
            mDirtyFlags = 0x1L;
        }
        A();
    }
    @Override
    public boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable)  {
        boolean variableSet = true;
        // No variable is bound here; the method reports success for any id without storing the
        // value.
        return variableSet;
    }



    @Override
    protected void i() {
        long ___executeDirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and reset happen in one locked block, so no bit set concurrently is lost.
            ___executeDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // batch execution
        if ((___executeDirtyFlags & ((long) 0x1)) != 0) {

            // Both texts are set together because a single bit covers them. For example, after t()
            // the flags are 0x1, 0x1 & 0x1 is nonzero, and both calls run.
            DataBindingAdapter.setTextRes(this.textTwo, R.string.play_times_unit);
            DataBindingAdapter.setTextRes(this.textThree, R.string.win_rate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
