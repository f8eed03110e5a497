/*
 * Binds a 22-slot reward panel. Five reward icons and five further views come from binding tags in
 * slots 1 to 10, and the tip, five number labels and five progress views come by id in slots 11 to
 * 21. A single click listener, stored through setVariable or the overriding setClickListener, is
 * set on the ten tagged views. Bit 0x1 marks a listener change and 0x2 a full rebind;
 * executeBindings takes both under the lock and sets the listener when either is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RewardProgressBinding extends ActiveRewardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Ids begin at slot 11; slots 1 to 10 have no id entry here, so mapBindings fills them
        // from the views' binding tags.
        viewIds.put(com.fensalin.joyparty.R.id.tvTip, 11);
        viewIds.put(com.fensalin.joyparty.R.id.tvNum1, 12);
        viewIds.put(com.fensalin.joyparty.R.id.tvNum2, 13);
        viewIds.put(com.fensalin.joyparty.R.id.tvNum3, 14);
        viewIds.put(com.fensalin.joyparty.R.id.tvNum4, 15);
        viewIds.put(com.fensalin.joyparty.R.id.tvNum5, 16);
        viewIds.put(com.fensalin.joyparty.R.id.vProgress1, 17);
        viewIds.put(com.fensalin.joyparty.R.id.vProgress2, 18);
        viewIds.put(com.fensalin.joyparty.R.id.vProgress3, 19);
        viewIds.put(com.fensalin.joyparty.R.id.vProgress4, 20);
        viewIds.put(com.fensalin.joyparty.R.id.vProgress5, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public RewardProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 22 covers the root at 0 plus slots 1 through 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIds));
    }
    private RewardProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in its own order: icons 1 to 5, then labels 12 to 16, then 6
        // to 11, then progress views 17 to 21. A layout change must keep each cast in step with
        // its parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[12]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[13]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[14]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[15]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[16]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[10]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[11]
            , (com.fensalin.singlite.function.party.widgt.PartyRewardProgressView) bindings[17]
            , (com.fensalin.singlite.function.party.widgt.PartyRewardProgressView) bindings[18]
            , (com.fensalin.singlite.function.party.widgt.PartyRewardProgressView) bindings[19]
            , (com.fensalin.singlite.function.party.widgt.PartyRewardProgressView) bindings[20]
            , (com.fensalin.singlite.function.party.widgt.PartyRewardProgressView) bindings[21]
            );
        // Clears the tags on the ten views that were found by tag, once they are resolved.
        this.rewardIcon1.setTag(null);
        this.rewardIcon2.setTag(null);
        this.rewardIcon3.setTag(null);
        this.rewardIcon4.setTag(null);
        this.rewardIcon5.setTag(null);
        // The root is slot 0 and is kept in this class rather than passed up.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.personLevel.setTag(null);
        this.personalRanking.setTag(null);
        this.gold.setTag(null);
        this.gem.setTag(null);
        this.bonus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the click listener; other ids return false and change nothing.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized(this) {
            // Only bit 0x1 is added, leaving a pending 0x2 in place.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules a pass rather than updating the views now, so several changes
        // made before that pass are applied together.
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    @SuppressWarnings("unchecked")
    protected void executeBindings(){
        // A local copy taken under the lock lets the ten views be updated outside it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } 
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        long keys = 3; // listener bit or full-rebind bit

        // Example: with flags 0x1 from setClickListener, 3 & 1 = 1 sets the listener on all ten
        // views; with flags 0 nothing runs, and the listeners already set stay.
        if ((keys & dirtyFlags) != 0) {
            this.rewardIcon1.setOnClickListener(mClickListener);
            this.rewardIcon2.setOnClickListener(mClickListener);
            this.rewardIcon3.setOnClickListener(mClickListener);
            this.rewardIcon4.setOnClickListener(mClickListener);
            this.rewardIcon5.setOnClickListener(mClickListener);
            this.personLevel.setOnClickListener(mClickListener);
            this.personalRanking.setOnClickListener(mClickListener);
            this.gold.setOnClickListener(mClickListener);
            this.gem.setOnClickListener(mClickListener);
            this.bonus.setOnClickListener(mClickListener);
        }
    }
}
