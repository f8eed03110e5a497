/*
 * A concrete binding for a search input bar. It finds the root RelativeLayout, an EditText and a
 * delete ImageView by id and passes all three to InputBarBinding. The root becomes the parent's
 * containerLayout field. A single dirty flag is set when the binding is built and cleared on
 * rebind, so input handling is left to the caller.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class SearchInputBinding extends InputBarBinding {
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
    sViewsWithIds = new SparseIntArray();
    // editText and delete_btn take slots 1 and 2 after the root in slot 0, which gives the size of
    // 3 passed to mapBindings.
    sViewsWithIds.put(R.id.editText, 1);
    sViewsWithIds.put(R.id.delete_btn, 2);
  }

  public SearchInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // delete_btn (slot 2) comes before editText (slot 1), and the root from slot 0 is passed last
    // as the container. Each cast must match the parent's parameter in its position.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // containerLayout is the root here, so this clears the root's plain tag before setRootTag
    // stores the binding on it.
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Requests a rebind; the binding stays dirty until executeBindings runs.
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
    // The local field count is 0, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
