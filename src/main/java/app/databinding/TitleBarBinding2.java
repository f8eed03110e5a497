/*
 * Binds a layout with a title text, a line view and a frame container, handing these three views
 * from mapBindings to the superclass. It has no variables or data expressions. invalidateAll sets
 * the single dirty bit 0x1 and requests a rebind, and executeBindings only clears it. Pending
 * bindings are therefore reported only until that rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class TitleBarBinding2 extends FrameContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the mapBindings array; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.mFrameLayout, 3);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public TitleBarBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Four slots: the root plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TitleBarBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (FrameLayout) bindings[3]
            , (HSingTextXView) bindings[1]
            );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the one dirty bit set until the first scheduled bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Reports success for every id and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view depends on data, so binding only resets the flag.
        mDirtyFlags = 0;
    }
  }
}
