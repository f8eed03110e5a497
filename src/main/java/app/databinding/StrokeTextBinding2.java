/*
 * A concrete binding whose layout is a single StrokeTextView, which serves as both the root and
 * StrokeTitleBinding's strokeText field. No child ids are mapped. A dirty flag is set on
 * construction and cleared on rebind, with no variables or observed fields, so the caller sets the
 * text directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.StrokeTextView;

public class StrokeTextBinding2 extends StrokeTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits set at first; 1 after invalidateAll; 0 after executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // No id map is needed because the only bound view is the root, which mapBindings places in
    // slot 0 without one.
    sViewsWithIds = null;
  }

  public StrokeTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 1 covers slot 0 alone. Giving a child an id binding would need an id map and a
    // larger size.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private StrokeTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (StrokeTextView) bindings[0]);
    // strokeText is the root, so this clears the root's plain tag before setRootTag attaches the
    // binding to it.
    this.strokeText.setTag(null);
    setRootTag(root);
    // Requests a rebind, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for any variable id.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is no observed field whose change could be handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
