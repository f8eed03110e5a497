/*
 * Maps a large profile layout onto its superclass view fields. One caller-supplied click listener
 * is shared across nine views, and nine views receive fixed string resources. Slots 0 to 17 are
 * located by layout tags and slots 18 to 53 by id. The constructor clears those tags, registers
 * the binding on the root and calls invalidateAll. setClickListener, also reached through
 * setVariable id 1, sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears both under the lock, reapplies the listener when either bit is set, and reapplies the
 * texts only for 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class UserProfileBinding extends PartyProfileFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 18 to 53, and slots 0 to 17 come from layout tags. mapBindings is
        // therefore sized 54, one above slot 53, and a view added by id needs both this table and
        // that size extended.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 18);
        sViewsWithIds.put(R.id.lyTop, 19);
        sViewsWithIds.put(R.id.llNick, 20);
        sViewsWithIds.put(R.id.nickLayout, 21);
        sViewsWithIds.put(R.id.ivHitBack, 22);
        sViewsWithIds.put(R.id.vUserLevel, 23);
        sViewsWithIds.put(R.id.lyInfo, 24);
        sViewsWithIds.put(R.id.tvUID, 25);
        sViewsWithIds.put(R.id.tvArea, 26);
        sViewsWithIds.put(R.id.tvSex, 27);
        sViewsWithIds.put(R.id.vWealth, 28);
        sViewsWithIds.put(R.id.appellationLabel, 29);
        sViewsWithIds.put(R.id.vMedals, 30);
        sViewsWithIds.put(R.id.llCount, 31);
        sViewsWithIds.put(R.id.llFans, 32);
        sViewsWithIds.put(R.id.tvFansCount, 33);
        sViewsWithIds.put(R.id.llFocus, 34);
        sViewsWithIds.put(R.id.tvFocusCount, 35);
        sViewsWithIds.put(R.id.llJoyValue, 36);
        sViewsWithIds.put(R.id.tvJoyValue, 37);
        sViewsWithIds.put(R.id.tvSign, 38);
        sViewsWithIds.put(R.id.lyGiftWall, 39);
        sViewsWithIds.put(R.id.rvGiftWall, 40);
        sViewsWithIds.put(R.id.lyGameData, 41);
        sViewsWithIds.put(R.id.lySummary, 42);
        sViewsWithIds.put(R.id.ivRound, 43);
        sViewsWithIds.put(R.id.tvTotalRound, 44);
        sViewsWithIds.put(R.id.ivWin, 45);
        sViewsWithIds.put(R.id.tvWinRound, 46);
        sViewsWithIds.put(R.id.divider, 47);
        sViewsWithIds.put(R.id.rvGameHistories, 48);
        sViewsWithIds.put(R.id.gameInfoGroup, 49);
        sViewsWithIds.put(R.id.lyVolumeSeek, 50);
        sViewsWithIds.put(R.id.volumeSeek, 51);
        sViewsWithIds.put(R.id.lyBottom, 52);
        sViewsWithIds.put(R.id.petSVGA, 53);
    }

    public UserProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the whole tree once, then hands the array to the private constructor, which casts
        // each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The casts follow the superclass constructor's parameter
        // order, not slot order, so changing either side requires changing the other. A cast that
        // disagrees with the layout fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.function.user.views.AppellationLabel) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[50]
            , (com.fensalin.singlite.deprecate.views.UserNickTextView) bindings[21]
            , (com.fensalin.singlite.deprecate.views.WrapSVGAImageView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[33]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.DrawableCenterTextView) bindings[14]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[35]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[37]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.fensalin.singlite.deprecate.views.DrawableCenterTextView) bindings[13]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[27]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[38]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[44]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[25]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[46]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[10]
            , (android.view.View) bindings[17]
            , (com.fensalin.singlite.function.user.views.MedalsIconView) bindings[30]
            , (com.fensalin.singlite.function.user.views.UserLevelView) bindings[23]
            , (com.fensalin.singlite.function.user.views.WealthIconView) bindings[28]
            , (com.fensalin.singlite.deprecate.views.RTLSeekBar) bindings[51]
            );
        // finish bindings
        this.portrait.setTag(null);
        // Together with portrait above, these clears run on the views located through tags, once
        // the superclass has stored them, so those tags do not linger on the views.
        this.genderIcon.setTag(null);
        this.vipIcon.setTag(null);
        this.nickRow.setTag(null);
        this.coverImage.setTag(null);
        this.statText1.setTag(null);
        this.statText3.setTag(null);
        this.followButton.setTag(null);
        this.infoText1.setTag(null);
        this.infoText2.setTag(null);
        this.infoText4.setTag(null);
        this.infoText5.setTag(null);
        this.infoText6.setTag(null);
        this.verifyIcon.setTag(null);
        this.messageButton.setTag(null);
        this.valueText4.setTag(null);
        this.valueText7.setTag(null);
        this.statusDot.setTag(null);
        // Runs after every tag clear, so no setTag(null) in this constructor can overwrite the
        // binding stored on the root.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2. That bit still satisfies both tests in
        // executeBindings, so the first pass sets the texts and a null listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, because the flags never start at zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the text bit is set, and the listener is reapplied anyway through the 0x3
                // test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable. Any other id returns false, which tells the caller this
        // binding did not take it.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // ORed so that a pending text bit from invalidateAll survives.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 1 is used by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock, so a listener change during this pass sets its
            // bit again for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the snapshot, so a pass uses the newest listener even when its
        // bit arrived late. A null listener is applied too, which clears the views' handlers.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener the flags are 0x1, so the nine views get the listener
        // here and the text block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.portrait.setOnClickListener(clickListener);
            this.genderIcon.setOnClickListener(clickListener);
            this.vipIcon.setOnClickListener(clickListener);
            this.coverImage.setOnClickListener(clickListener);
            this.followButton.setOnClickListener(clickListener);
            this.infoText5.setOnClickListener(clickListener);
            this.verifyIcon.setOnClickListener(clickListener);
            this.messageButton.setOnClickListener(clickListener);
            this.statusDot.setOnClickListener(clickListener);
        }
        // Runs only after invalidateAll, including the one in the constructor. Setting a listener
        // alone never rewrites these texts.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.statText1, R.string.no_gift_yet);
            DataBindingAdapter.setTextRes(this.statText3, R.string.fans);
            DataBindingAdapter.setTextRes(this.infoText1, R.string.focus);
            DataBindingAdapter.setTextRes(this.infoText2, R.string.game_histories);
            DataBindingAdapter.setTextRes(this.infoText4, R.string.mine_charm_num);
            DataBindingAdapter.setTextRes(this.infoText6, R.string.no_more_game_records);
            // messageButton is the only view here that also receives the click listener above.
            DataBindingAdapter.setTextRes(this.messageButton, R.string.private_message);
            DataBindingAdapter.setTextRes(this.valueText4, R.string.game_round_num);
            DataBindingAdapter.setTextRes(this.valueText7, R.string.total_win_rate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
