/*
 * Binds a ConstraintLayout media thumbnail. A CheckView and an ImageView come from binding tags at
 * slots 2 and 1, and a HSingTextXView for the video time comes from an id at slot 3. The only
 * variable is an OnClickListener (id 1), which executeBindings attaches to checkView and image. No
 * text or other value is bound, so a full rebind just reattaches the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class VideoTimeBinding extends PhotoCheckBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		sViewsWithIds.put(R.id.tv_video_time, 3);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	// 0x1: clickListener changed, 0x2: full rebind
	private long mDirtyFlags = -1L;

	public VideoTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 slots: root at 0, tagged views at 1 and 2, and tv_video_time at 3.
		this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private VideoTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.fensalin.singlite.deprecate.mediapicker.photopicker.views.CheckView) bindings[2]
			, (android.widget.ImageView) bindings[1]
			, (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
			);
		this.checkView.setTag(null);
		this.image.setTag(null);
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
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
			// The cast throws ClassCastException for a non-null value that is not an
			// OnClickListener. Other variable ids fall through and return false.
			setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
	}

	public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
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
			// Taken and cleared under the lock, so a listener change during the pass raises bit
			// 0x1 again and triggers another pass.
			mDirtyFlags = 0;
		}
        android.view.View.OnClickListener clickListener = this.clickListener;
		// Either bit reattaches the listener: 0x1 from setClickListener, or 0x2 from
		// invalidateAll, including the one in the constructor.
		if ((dirtyFlags & 0x3L) != 0) {
			this.checkView.setOnClickListener(clickListener);
			this.image.setOnClickListener(clickListener);
		}
	}
}
