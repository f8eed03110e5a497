/*
 * Binds a layout whose root frame layout, edit text and text view are handed to the superclass,
 * with no variables or expressions to apply. dirtyFlags only records whether a rebind is pending.
 * invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class EditInputBinding extends InputDialogBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.edit, 1);
		sViewsWithIds.put(R.id.tvEnsure, 2);
	}

	/**
	 * Starts at -1, so hasPendingBindings reports true until the first executeBindings runs.
	 */
	private long dirtyFlags = -1L;

	public EditInputBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is rejected, because this binding stores no variables.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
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

	private EditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root frame layout. Slots 1 and 2 are the edit text and text view taken
		// from the id table.
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[0]
			, (EditText) bindings[1]
			, (HSingTextXView) bindings[2]
			);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
