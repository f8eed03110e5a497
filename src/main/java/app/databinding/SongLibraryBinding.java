/*
 * Binds a LinearLayout song library header. Two ImageViews and a DrawableCenterTextView come from
 * binding tags at slots 1 to 3; a HSingSwipeRefreshLayout and a FrameLayout come from ids at slots
 * 4 and 5. An OnClickListener set through setVariable id 1 or setClickListener is attached to
 * icon, badge and tvSearchSongSinger. A full rebind also writes a string resource into
 * tvSearchSongSinger.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class SongLibraryBinding extends SingFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		sViewsWithIds.put(R.id.refreshLayout, 4);
		sViewsWithIds.put(R.id.frSongbook, 5);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;
	// 0x1: clickListener changed, 0x2: full rebind
	private long mDirtyFlags = -1L;

	public SongLibraryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 6 slots: root at 0, tagged views at 1 to 3, id-mapped views at 4 and 5.
		this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private SongLibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[5]
			, (ImageView) bindings[1]
			, (ImageView) bindings[3]
			, (com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout) bindings[4]
			, (com.fensalin.singlite.deprecate.views.DrawableCenterTextView) bindings[2]
			);
		this.icon.setTag(null);
		this.badge.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvSearchSongSinger.setTag(null);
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
			// A non-null value that is not an OnClickListener throws ClassCastException here.
			setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		// Stored before bit 0x1 is raised so the scheduled pass sees this listener. Null is
		// allowed and detaches the listener from the three views on that pass.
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
			mDirtyFlags = 0;
		}
        android.view.View.OnClickListener clickListener = this.clickListener;
		// Runs on bit 0x1 or 0x2, so the listener is reapplied after any invalidateAll as well as
		// after a listener change.
		if ((dirtyFlags & 0x3L) != 0) {
			this.icon.setOnClickListener(clickListener);
			this.badge.setOnClickListener(clickListener);
			this.tvSearchSongSinger.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x2L) != 0) {
			com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes (this.tvSearchSongSinger, R.string.song_library_search);
		}
	}
}
