/*
 * Binds a ConstraintLayout message row and passes eight views to the base class. Six come from ids
 * at slots 3 to 8, and two, at slots 1 and 2, come from the layout's binding tags. The only bound
 * values are two fixed string resources. They are written to idText and levelText during the first
 * binding pass after construction or after any invalidateAll. No variables or observed fields
 * exist, so nothing else marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class GiftMessageBinding extends UserInfoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		sViewsWithIds.put(R.id.iv_portrait, 3);
		sViewsWithIds.put(R.id.tv_nick, 4);
		sViewsWithIds.put(R.id.ll_desc, 5);
		sViewsWithIds.put(R.id.tv_time, 6);
		sViewsWithIds.put(R.id.iv_gift, 7);
		sViewsWithIds.put(R.id.tv_content, 8);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public GiftMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 slots: root at 0, tagged views at 1 and 2, id-mapped views at 3 through 8.
		this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private GiftMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[7]
			, (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[3]
			, (android.widget.LinearLayout) bindings[5]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
			, (com.fensalin.singlite.deprecate.views.UserNickTextView) bindings[4]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Clears the tags on these two views before setRootTag stores this binding on the root.
		this.idText.setTag(null);
		this.levelText.setTag(null);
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
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshotting and clearing the flags under the lock means an invalidateAll arriving
			// during the pass sets the bit again. That schedules another pass instead of being
			// lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes (this.idText, R.string.send_gift_to_you);
			com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes (this.levelText, R.string.return_thanks);
		}
	}
}
