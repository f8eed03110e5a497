/*
 * Binds a search bar layout: a constraint root, an edit field, two images and a hint text. The
 * layout binds no expressions, so executeBindings only clears the dirty flags. The views are
 * located partly through a static id-to-slot table and partly through the root's binding tag, and
 * then passed to the parent constructor. invalidateAll marks the binding dirty, and the rebind it
 * requests clears that state again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class SearchBarBinding extends EditSearchBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // These entries place ivSearch in slot 1, ivDelete in slot 2, tvHint in slot 3 and etSearch in
    // slot 4. Slot 0 is left for the tagged root.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.ivSearch, 1);
    VIEWS_WITH_IDS.put(R.id.ivDelete, 2);
    VIEWS_WITH_IDS.put(R.id.tvHint, 3);
    VIEWS_WITH_IDS.put(R.id.etSearch, 4);
  }

  private long dirtyFlags = -1L;
  public SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The array size of 5 is one more than the highest slot in the table, 4. Adding an id at a
    // higher slot requires raising this size.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only resets the flags and hasPendingBindings then reports false.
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

  private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent constructor's parameters, not the slot numbers: slot 2
    // (ivDelete) comes before slot 1 (ivSearch). Reordering these arguments would give each field
    // the wrong view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
        );
    // Only the root carried a binding tag, so only its tag is cleared. The other views were found
    // by id, not by tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
