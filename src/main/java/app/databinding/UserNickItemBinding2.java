/*
 * Binds a layout with more than one root view whose only bound view is a nickname text. The layout
 * has no variables or expressions, so executeBindings only clears the flags. The constructor maps
 * the roots, clears the text's tag, registers the binding on every root and calls invalidateAll,
 * which schedules a pass that resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UserNickItemBinding2 extends NickLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  private long dirtyFlags = -1L;
  public UserNickItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // A one-slot array suffices because only the nickname view is bound. With no id table it is
    // found by its binding tag across all the roots.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, INCLUDES, VIEWS_WITH_IDS));
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private UserNickItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] is given to the parent as its root. The full roots array is still what setRootTag
    // registers.
    super(bindingComponent, roots[0]
        , 0
        , (com.fensalin.singlite.deprecate.views.UserNickTextView) bindings[0]
        );
    // The binding tag is cleared once the view is mapped, so the tag is not left on the nickname
    // view.
    this.nickText.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }
}
