/*
 * Binds a layout given as an array of root views. All four bound views (an ImageView, two
 * Guidelines and a MarqueeHSingTextView) are found by binding tag, because no id table exists.
 * roots[0] serves as the base class's root, and setRootTag registers the binding on every root. No
 * variables exist, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MarqueeBinding extends AppellationItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1L;

	public MarqueeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
		this (bindingComponent, roots, ViewDataBinding.mapBindings (bindingComponent, roots, 4, sIncludes, sViewsWithIds));
	}
	private MarqueeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		// Slots 1 and 2 are passed in swapped order, so the base's parameter order, not slot
		// order, decides which Guideline is which.
		super(bindingComponent, roots[0], 0
			, (android.widget.ImageView) bindings[0]
			, (androidx.constraintlayout.widget.Guideline) bindings[2]
			, (androidx.constraintlayout.widget.Guideline) bindings[1]
			, (com.fensalin.singlite.deprecate.views.MarqueeHSingTextView) bindings[3]
			);
		this.icon.setTag(null);
		this.startGuide.setTag(null);
		this.endGuide.setTag(null);
		this.marqueeText.setTag(null);
		setRootTag(roots);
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
