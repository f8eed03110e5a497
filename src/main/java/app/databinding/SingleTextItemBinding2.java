/*
 * Binds a one-view layout whose root is itself the text view. There are no variables or
 * expressions, so executeBindings only clears the dirty flags. The constructor maps the root,
 * clears its tag, registers the binding on it and calls invalidateAll. invalidateAll requests a
 * rebind, which resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SingleTextItemBinding2 extends TextOnlyBinding2 {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  private long dirtyFlags = -1L;
  public SingleTextItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot is enough because the root is the only bound view. With no id table, it is found by
    // its binding tag and lands in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, and it makes hasPendingBindings return false until the
    // next invalidateAll.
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

  private SingleTextItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[0]
        );
    // The root text view's binding tag is cleared before setRootTag stores this binding on the
    // same view.
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
