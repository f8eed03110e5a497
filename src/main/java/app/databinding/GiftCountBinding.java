/*
 * Binds a LinearLayout row whose id-mapped children, an ImageView at slot 1 and an HSingTextXView
 * at slot 2, are passed to the base class. No variables exist, and executeBindings only clears the
 * dirty flag. Construction maps the views, drops the root's tag, registers the binding on the root
 * and schedules one rebind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class GiftCountBinding extends GiftImgNumItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		sViewsWithIds.put(R.id.ivGift, 1);
		sViewsWithIds.put(R.id.tvNum, 2);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	public GiftCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Array size 3 covers slot 0 for the root plus the two ids in sViewsWithIds.
		this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private GiftCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
			);
		this.rootLayout = (LinearLayout) bindings[0];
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
