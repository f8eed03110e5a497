/*
 * Binds a ConstraintLayout reward cell: a background View, an ImageView, an inner ConstraintLayout
 * label container and two HSingTextXViews. All are found by id and passed to the base class. No
 * variable or observed field exists. After the one rebind requested from the constructor,
 * executeBindings merely clears the flag and hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class RewardItemBinding extends PartyRewardItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		sViewsWithIds.put(R.id.vBg, 1);
		sViewsWithIds.put(R.id.ivReward, 2);
		sViewsWithIds.put(R.id.clLabel, 3);
		sViewsWithIds.put(R.id.tvLabel, 4);
		sViewsWithIds.put(R.id.tvName, 5);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public RewardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 6 slots: root at 0 and the five ids at 1 to 5.
		this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private RewardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Following the base's parameter order, the label container clLabel from slot 3 comes
		// first and the background vBg from slot 1 comes last.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (android.widget.ImageView) bindings[2]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
			, (android.view.View) bindings[1]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag; setRootTag then stores this binding on the root view.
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
