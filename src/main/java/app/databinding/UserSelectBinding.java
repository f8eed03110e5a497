/*
 * Binds a ConstraintLayout user row whose HeadPortraitView, two HSingTextXViews and CheckBox are
 * found by id and passed to the base class, the CheckBox from slot 4 first. There are no variables
 * or observed fields. setVariable accepts any id without storing anything, onFieldChange always
 * returns false, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class UserSelectBinding extends HeadPortraitCheckBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		sViewsWithIds.put(R.id.ivAvatar, 1);
		sViewsWithIds.put(R.id.tvNick, 2);
		sViewsWithIds.put(R.id.tvUid, 3);
		sViewsWithIds.put(R.id.cb, 4);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public UserSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 slots: root at 0 and ids ivAvatar, tvNick, tvUid, cb at 1 to 4.
		this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private UserSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.CheckBox) bindings[4]
			, (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[1]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Stores this binding on the root view so it can be retrieved from that view later.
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
			// 0x1 is the only flag this class uses; any nonzero value keeps hasPendingBindings
			// true until executeBindings runs.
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
