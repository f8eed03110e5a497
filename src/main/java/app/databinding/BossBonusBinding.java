/*
 * Binds a dialog layout of eleven views. The constructor maps the inflated views into an array,
 * passes the typed views to the parent class, clears their binding tags and marks everything
 * dirty. A click listener arrives through setVariable or setClickListener, which set bit 0x1 in
 * mDirtyFlags and schedule a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the flags under the object lock. It then attaches the listener to both icons and the
 * overlay when either bit is set, and sets the title text only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class BossBonusBinding extends DialogPartyTasksBinding {

  /**
   * There are no included layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views that have no binding expression to their slot in the bindings array,
   * e.g. R.id.rv to slot 8; slots 1 to 4 are found by their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.clContent, 6);
    sViewsWithIds.put(R.id.ivBoss, 7);
    sViewsWithIds.put(R.id.rv, 8);
    sViewsWithIds.put(R.id.mNoDataView, 9);
    sViewsWithIds.put(R.id.vLoading, 10);
  }

  /**
   * Bit 0x1 means the click listener changed and bit 0x2 means a full invalidation; the initial
   * all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public BossBonusBinding(DataBindingComponent bindingComponent, View root) {
    // 11 is the size of the bindings array, covering slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
    // same lock.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of variable id 1, the same id setVariable accepts, and then schedules
    // executeBindings to apply the listener.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing the flags inside the lock means a change made while the rest of this
      // method runs sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Mask 0x3 re-attaches the listener after a new listener (0x1) or a full invalidation (0x2);
    // e.g. a snapshot of 0x1 runs this block and skips the title block below.
    if ((dirtyFlags & 0x3L) != 0) {
      this.leftIcon.setOnClickListener(clickListener);
      this.rightIcon.setOnClickListener(clickListener);
      this.overlay.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The title is a fixed string resource, so it is set only when bit 0x2 is present.
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.titleText, R.string.bonus_center);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 still passes the 0x3
      // mask and the listener is applied anyway.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private BossBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order; e.g. the
    // content layout is slot 6 and the loading view is slot 10.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[5], (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[7], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[3], (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[8], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2], (android.view.View) bindings[1], (com.fensalin.singlite.common.dialog.LoadingDialogView) bindings[10]);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    // Slot 0 is the root view itself.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.overlay.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll then schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }
}
