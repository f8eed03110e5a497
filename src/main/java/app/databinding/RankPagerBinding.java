/*
 * Binds a ConstraintLayout page holding a status-bar spacer View, two background views, a
 * RankTypeSwitchView and a ViewPager. All are found by id and passed to the base class. It
 * declares no variables, so setVariable reports every id as set while storing nothing.
 * executeBindings does nothing beyond clearing the dirty flag that construction sets through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RankPagerBinding extends TalriLixFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		sViewsWithIds.put(R.id.view_status_bar_height, 1);
		sViewsWithIds.put(R.id.view_top_background, 2);
		sViewsWithIds.put(R.id.view_center_background, 3);
		sViewsWithIds.put(R.id.rank_type_switch_view, 4);
		sViewsWithIds.put(R.id.vp, 5);
	}
	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public RankPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Slot count 6 is the root at slot 0 plus five ids; mapBindings fills each slot from its
		// id's entry in sViewsWithIds.
		this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private RankPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// view_center_background in slot 3 is cast to ImageView, while view_top_background in slot
		// 2 stays a plain View. The layout must declare those types or the casts fail.
		super(bindingComponent, root, 0
			, (com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchView) bindings[4]
			, (android.widget.ImageView) bindings[3]
			, (android.view.View) bindings[1]
			, (android.view.View) bindings[2]
			, (androidx.viewpager.widget.ViewPager) bindings[5]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
