/*
 * Binds a dialog layout with a title, two action texts, a switch and a list. The view tree is
 * mapped into a nine-slot array, three fixed strings are applied, and one click listener is shared
 * by the two action texts. A dirty-flag word guarded by this object's lock records pending work:
 * bit 0x1 marks a listener change and bit 0x2 a full invalidation. executeBindings applies only
 * the marked steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton;

public class AutoApplySeatBinding extends DialogApplySeatListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyTop, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.sb, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.rvApply, 8);
  }

  @Nullable
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set, so bindings count as pending until the constructor's invalidateAll narrows
   * the word to 0x2.
   */
  private long mDirtyFlags = -1L;

  public AutoApplySeatBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
  }

  private AutoApplySeatBinding(DataBindingComponent component, View view, Object[] views) {
    super(component, view, 0
        , (HSingTextXView) views[1]
        , (View) views[7]
        , (ConstraintLayout) views[4]
        , (RecyclerView) views[8]
        , (SwitchButton) views[6]
        , (HSingTextXView) views[3]
        , (HSingTextXView) views[2]
        , (HSingTextXView) views[5]
        );
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) views[0];
    this.rootLayout.setTag(null);
    this.textView1.setTag(null);
    this.textView2.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean returnValue = true;
    switch (variableId) {
      case 1:
        setClickListener((View.OnClickListener) variable);
        break;
      default:
        returnValue = false;
        break;
    }
    return returnValue;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The word is read and cleared under the lock, so a setter that runs during this pass raises a
    // fresh bit and gets its own rebind.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.mClickListener;
    long dirtyFlagsOrNotNull1 = 0;
    // Example: after only setClickListener the word is 0x1, so the listeners are rebound but the
    // 0x2 text step is skipped; after invalidateAll it is 0x2 and both steps run.
    if ((dirtyFlags & 0x3L) != 0) { dirtyFlagsOrNotNull1 |= 0x3L; }
    if ((dirtyFlags & 0x2L) != 0) {
        DataBindingAdapter.setTextRes(this.titleView, R.string.auto_in_seat);
        DataBindingAdapter.setTextRes(this.textView1, R.string.cancel_all);
        DataBindingAdapter.setTextRes(this.textView2, R.string.refresh);
    }
    if ((dirtyFlagsOrNotNull1 & 0x3L) != 0) {
      this.textView1.setOnClickListener(clickListener);
      this.textView2.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs; a pending 0x1 is not lost because 0x2 also passes the
      // listener mask.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
