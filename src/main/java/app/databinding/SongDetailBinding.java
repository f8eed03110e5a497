/*
 * Binds a ConstraintLayout song detail screen of 28 views: 18 found by id at slots 11 to 28 and
 * ten from binding tags at slots 1 to 10, all passed to the base class. One variable, an
 * OnClickListener with id 1, reaches dirty bit 0x1 through setVariable or setClickListener;
 * executeBindings then attaches it to seven views. A full rebind (bit 0x2) also reattaches the
 * listener and writes four fixed string resources to followText, fansText, workText and descText.
 * Every flag change requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SongDetailBinding extends AccompanyDetailBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		sViewsWithIds.put(com.fensalin.joyparty.R.id.ivCover, 11);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.ivBg, 12);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.appBarLayout, 13);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.collapsingToolbarLayout, 14);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.vInfo, 15);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.clInfo, 16);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.llFire, 17);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.tvSize, 18);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.llTag, 19);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.tvSinger, 20);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.tvSongName, 21);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.tvLabel, 22);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.llContent, 23);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.frRank, 24);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.guidePopView, 25);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.clTitle, 26);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.vTitle, 27);
		sViewsWithIds.put(com.fensalin.joyparty.R.id.tvTitle, 28);
	}
	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	// 0x1: clickListener changed, 0x2: full rebind
	private long mDirtyFlags = -1L;

	public SongDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 29 slots: root at 0, tagged views at 1 to 10 and id-mapped views at 11 to 28.
		this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 29, sIncludes, sViewsWithIds));
	}
	private SongDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
			, (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
			, (android.widget.FrameLayout) bindings[24]
			, (com.fensalin.singlite.deprecate.views.GuidePopView) bindings[25]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.ImageView) bindings[11]
			, (android.widget.ImageView) bindings[7]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
			, (com.fensalin.singlite.function.accompany.view.FireLayout) bindings[17]
			, (android.widget.LinearLayout) bindings[19]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[22]
			, (com.fensalin.singlite.function.accompany.view.progressbtn.accompany.DetailProgressButton) bindings[1]
			, (com.fensalin.singlite.function.accompany.view.progressbtn.accompany.SmallDetailProgressButton) bindings[9]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[20]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[18]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[21]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[28]
			, (android.view.View) bindings[15]
			, (android.view.View) bindings[27]
			);
		// These setTag(null) calls clear the tags on the root and the ten child views this class
		// binds to.
		this.avatarImage.setTag(null);
		this.levelIcon.setTag(null);
		this.crownIcon.setTag(null);
		this.medalIcon.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.actionButton.setTag(null);
		this.smallActionButton.setTag(null);
		this.followText.setTag(null);
		this.fansText.setTag(null);
		this.workText.setTag(null);
		this.descText.setTag(null);
		setRootTag(root);
		invalidateAll();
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
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
			// A non-null value that is not an OnClickListener makes this cast throw
			// ClassCastException. Null passes through and removes the listener on the next pass.
			setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false and leave the flags untouched.
            variableSet = false;
        }
        return variableSet;
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		// The field is written before the bit is set, so a binding pass triggered by that bit
		// reads the new listener.
		this.clickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Reports property id 1 to any registered property-change callbacks; requestRebind then
		// schedules executeBindings.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing inside the lock means a setClickListener arriving mid-pass sets bit 0x1
			// afresh and gets its own pass.
			mDirtyFlags = 0;
		}
        // Read once, so all seven views get the same listener even if the field changes during the
        // pass.
        android.view.View.OnClickListener clickListener = this.clickListener;
		// Mask 0x3 runs this block for either bit. For example, flags are 0x1 after
		// setClickListener and 0x2 after invalidateAll, and both attach the listener.
		if ((dirtyFlags & 0x3L) != 0) {
			this.avatarImage.setOnClickListener(clickListener);
			this.levelIcon.setOnClickListener(clickListener);
			this.crownIcon.setOnClickListener(clickListener);
			this.medalIcon.setOnClickListener(clickListener);
			this.actionButton.setOnClickListener(clickListener);
			this.smallActionButton.setOnClickListener(clickListener);
			this.followText.setOnClickListener(clickListener);
		}
		// Only a full rebind rewrites the texts. A listener change alone (flags 0x1) skips this
		// block, so the resources are applied at construction and on invalidateAll.
		if ((dirtyFlags & 0x2L) != 0) {
			com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes (this.followText, com.fensalin.joyparty.R.string.item_song_works_rank_tab);
			com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes (this.fansText, com.fensalin.joyparty.R.string.hq);
			com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes (this.workText, com.fensalin.joyparty.R.string.has_score);
			com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes (this.descText, com.fensalin.joyparty.R.string.tinkering);
		}
	}
}
