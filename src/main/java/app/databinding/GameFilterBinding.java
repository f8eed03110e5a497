/*
 * Binds a room filter dialog of eight views: a content frame, a game list, an empty-state view, a
 * button placeholder and three texts. A click listener set through setVariable or setClickListener
 * sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the flags under the object lock. It then wires the listener to the first two texts
 * when either bit is set, and fills all three texts from fixed string resources only on a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class GameFilterBinding extends DialogHomeRoomFilterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 7 are looked up by id; slots 1 to 3 carry binding tags and slot 0 is the root.
    sViewsWithIds.put(R.id.flContent, 4);
    sViewsWithIds.put(R.id.rvGame, 5);
    sViewsWithIds.put(R.id.vNoData, 6);
    sViewsWithIds.put(R.id.vButtonPlace, 7);
  }

  /**
   * Bit 0x1 means the listener changed and bit 0x2 means a full invalidation; the constructor's
   * invalidateAll replaces the initial all-ones value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public GameFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
    // Uses the same lock that executeBindings holds when it reads and clears the flags.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // E.g. after setClickListener alone the snapshot is 0x1, so this block runs and the text block
    // under 0x2 does not.
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstText.setOnClickListener(clickListener);
      this.secondText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.firstText, R.string.clear_all);
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.secondText, R.string.confirm2);
      // thirdText gets only its text and no listener.
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.thirdText, R.string.do_rooms_filter);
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
      // A pending 0x1 is overwritten, but the listener is still applied because 0x2 also passes
      // the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private GameFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array slots are passed in the parent constructor's parameter order, which is not slot
    // order.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[4], (com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView) bindings[5], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1], (android.view.View) bindings[7], (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[6]);
    this.root.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
