/*
 * Binds a layout of eighteen views: a root constraint layout, five views that carry expressions,
 * and twelve views found by id. All views except the root are handed to the superclass. A click
 * handler goes onto an image and two text views, and four text views get fixed string resources.
 * Bits in dirtyFlags choose which of these steps executeBindings repeats.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PropPreviewBinding extends MagicIndicatorBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Ids fill slots 6 to 17 of the 18-slot array. Slots 0 to 5 hold the root and the views
		// that carry binding expressions.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivBg, 6);
		sViewsWithIds.put(R.id.clHeader, 7);
		sViewsWithIds.put(R.id.ivHeader, 8);
		sViewsWithIds.put(R.id.ivPortraitBelow, 9);
		sViewsWithIds.put(R.id.ivPreview, 10);
		sViewsWithIds.put(R.id.ivPortraitAbove, 11);
		sViewsWithIds.put(R.id.ivCar, 12);
		sViewsWithIds.put(R.id.tvBubble, 13);
		sViewsWithIds.put(R.id.vBg, 14);
		sViewsWithIds.put(R.id.tab_layout, 15);
		sViewsWithIds.put(R.id.vp_prop, 16);
		sViewsWithIds.put(R.id.fl_car_preview, 17);
	}

	// bit 0: click handler changed, bit 1: full rebind
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public PropPreviewBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Only id 1 is accepted. The cast throws ClassCastException if the value is not an
		// OnClickListener.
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
		// Notifies observers of property 1 before scheduling the rebind that applies the listener.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		// The copy and the reset happen under the lock, so a setter that runs during the pass
		// keeps its bit for the next pass.
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		android.view.View.OnClickListener clickHandler = this.clickHandler;

		// When the flags are 1 (handler changed only), 1 & 3 passes but 1 & 2 fails, so only the
		// three listeners update. When the flags are 2, both blocks run.
		if ((dirtyFlagsLocal & 3L) != 0) {
			this.avatarImage.setOnClickListener(clickHandler);
			this.bodyText.setOnClickListener(clickHandler);
			this.footerText.setOnClickListener(clickHandler);
		}
		// subtitleText and countText receive text only and never get the listener.
		if ((dirtyFlagsLocal & 2L) != 0) {
			DataBindingAdapter.setTextRes(this.subtitleText, R.string.no_data);
			DataBindingAdapter.setTextRes(this.bodyText, R.string.preview);
			DataBindingAdapter.setTextRes(this.footerText, R.string.take_off);
			DataBindingAdapter.setTextRes(this.countText, R.string.my_all_prop);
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
			// Sets bit 1 alone. That bit also reapplies the listener, because the first block
			// checks mask 3.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	private PropPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[7]
			, (FrameLayout) bindings[17]
			, (ImageView) bindings[4]
			, (ImageView) bindings[6]
			, (ImageView) bindings[12]
			, (ImageView) bindings[8]
			, (RoundImageView1) bindings[11]
			, (RoundImageView1) bindings[9]
			, (WrapSVGAImageView) bindings[10]
			, (MagicIndicator) bindings[15]
			, (HSingTextXView) bindings[13]
			, (HSingTextXView) bindings[1]
			, (HSingTextXView) bindings[3]
			, (HSingTextXView) bindings[2]
			, (HSingTextXView) bindings[5]
			, (View) bindings[14]
			, (RTLSupportViewPager) bindings[16]
			);
		this.avatarImage.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleText.setTag(null);
		this.bodyText.setTag(null);
		this.footerText.setTag(null);
		this.countText.setTag(null);
		// Registers this binding on the root view. invalidateAll then schedules the first full
		// pass.
		setRootTag(root);
		invalidateAll();
	}

}
