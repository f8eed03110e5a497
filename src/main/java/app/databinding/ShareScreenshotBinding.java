/*
 * Binds a layout that includes a nested layout, kept as headerInclude, an ItemCardBinding in slot
 * 3. The lifecycle owner, the pending check, invalidation and execution are all forwarded to that
 * child binding. This binding's own work is one fixed string on nameText, applied when bit 1 of
 * dirtyFlags is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.share.view.ShareUserAchievementView;

public class ShareScreenshotBinding extends SharePicDialogBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// The array has nine slots. The include inside the layout at slot 2, tagged
		// layout_qr_code_ktv_room, fills slot 3 and is bound with
		// R.layout.layout_qr_code_ktv_room.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(2
			, new String[] {"layout_qr_code_ktv_room"}
			, new int[] {3}
			, new int[] {R.layout.layout_qr_code_ktv_room});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_close, 4);
		sViewsWithIds.put(R.id.guideStart, 5);
		sViewsWithIds.put(R.id.guideEnd, 6);
		sViewsWithIds.put(R.id.iv_room, 7);
		sViewsWithIds.put(R.id.share_channel, 8);
	}

	private long dirtyFlags = -1L;

	public ShareScreenshotBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so that the included binding uses the same owner as its parent.
		this.headerInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Never asks for a rebind when an observed field changes.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		if ((dirtyFlagsLocal & 2L) != 0) {
			DataBindingAdapter.setTextRes(this.nameText, R.string.share_screen_shot);
		}
		// Runs on every pass, after this binding's own step, whether or not any flag here was set.
		ViewDataBinding.executeBindingsOn(headerInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headerInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		// Invalidates the child before the request, so the scheduled pass redoes both bindings.
		headerInclude.invalidateAll();
		requestRebind();
	}

	private ShareScreenshotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is an inner constraint layout passed to the superclass. Slot 0, the root, is kept
		// here as rootLayout3.
		super(bindingComponent, root, 1
			, (ConstraintLayout) bindings[2]
			, (Guideline) bindings[5]
			, (Guideline) bindings[6]
			, (ItemCardBinding) bindings[3]
			, (ImageView) bindings[4]
			, (ImageView) bindings[7]
			, (ShareUserAchievementView) bindings[8]
			, (HSingTextXView) bindings[1]
			);
		this.rootLayout.setTag(null);
		setContainedBinding(this.headerInclude);
		this.rootLayout3 = (ConstraintLayout) bindings[0];
		this.rootLayout3.setTag(null);
		this.nameText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	/**
	 * Declared after the constructor but still final, and assigned exactly once there.
	 */
	private final ConstraintLayout rootLayout3;

}
