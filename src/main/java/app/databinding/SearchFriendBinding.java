/*
 * Binds a layout of thirteen views: a root constraint layout, three text views that get fixed
 * string resources, and nine views found by id. The nine views and the three texts are passed to
 * the superclass. There are no variables or listeners. The only bound state is the three texts,
 * applied whenever bit 0 of dirtyFlags is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public class SearchFriendBinding extends RecyclerPageBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Ids fill slots 4 to 12 of the 13-slot array. Slots 0 to 3 hold the root and the three
		// text views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_search_top, 4);
		sViewsWithIds.put(R.id.cl_search, 5);
		sViewsWithIds.put(R.id.iv_back, 6);
		sViewsWithIds.put(R.id.search_layout, 7);
		sViewsWithIds.put(R.id.editText, 8);
		sViewsWithIds.put(R.id.delete_btn, 9);
		sViewsWithIds.put(R.id.rv_users, 10);
		sViewsWithIds.put(R.id.loading_view, 11);
		sViewsWithIds.put(R.id.no_data_search, 12);
	}

	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout2;

	public SearchFriendBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for every id while storing nothing. A caller therefore cannot tell an
		// unknown variable from a handled one.
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		// The copy and the reset happen under the lock. An invalidateAll that arrives during the
		// pass keeps its bit for the next pass.
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		// Both the initial -1 and the value 1 from invalidateAll have bit 0 set. The texts are
		// therefore applied on the first pass and after every invalidation.
		if ((dirtyFlagsLocal & 1L) != 0) {
			DataBindingAdapter.setTextRes(this.titleText, R.string.mall_input_friend);
			DataBindingAdapter.setTextRes(this.subtitleText, R.string.search);
			DataBindingAdapter.setTextRes(this.hintText, R.string.mall_choose_friend);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	private SearchFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[5]
			, (ConstraintLayout) bindings[4]
			, (Button) bindings[9]
			, (EditText) bindings[8]
			, (ImageView) bindings[6]
			, (LoadingDialogView) bindings[11]
			, (NoDataView2) bindings[12]
			, (RecyclerView) bindings[10]
			, (LinearLayout) bindings[7]
			, (HSingTextXView) bindings[3]
			, (HSingTextXView) bindings[1]
			, (HSingTextXView) bindings[2]
			);
		this.rootLayout2 = (ConstraintLayout) bindings[0];
		this.rootLayout2.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.hintText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
