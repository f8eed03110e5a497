/*
 * Binds a layout made of a root constraint layout, a close text view and an image. It sets a click
 * handler and one fixed string on the close text. Setters and invalidateAll set bits in dirtyFlags
 * and request a rebind. executeBindings then takes a copy of those bits, clears them, and updates
 * only the views the bits mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class CardBinding extends ResidentCardDialogBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The image found by id fills slot 2 of the three-slot array that mapBindings builds. The
		// private constructor reads slots 0 to 2 by index.
		sViewsWithIds.put(R.id.ivCard, 2);
	}

	// bit 0: click handler changed, bit 1: full rebind
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public CardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Variable id 1 is the only one accepted. Any other id returns false and changes nothing.
		if (1 == variableId) {
			setClickHandler((View.OnClickListener) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setClickHandler(View.OnClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		synchronized (this) {
			// The copy and the reset happen under the lock. A setter that runs during the pass
			// therefore keeps its bit for the next pass instead of losing it.
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		android.view.View.OnClickListener clickHandler = this.clickHandler;

		// Mask 3 applies the listener when either bit is set. After setClickHandler alone the
		// flags are 1: 1 & 3 sets the listener, but 1 & 2 skips the text.
		if ((dirtyFlagsLocal & 3L) != 0) {
			this.closeText.setOnClickListener(clickHandler);
		}
		if ((dirtyFlagsLocal & 2L) != 0) {
			DataBindingAdapter.setTextRes(this.closeText, R.string.got_now);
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
			// Assigns the value rather than OR-ing it in, because bit 1 already makes
			// executeBindings redo both steps.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[2]
			, (HSingTextXView) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.closeText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
