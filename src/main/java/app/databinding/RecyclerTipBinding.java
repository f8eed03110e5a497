/*
 * Binds a layout that has more than one root view, with a title text and a list, and sets the
 * title's text resource once on the first binding pass. The constructor maps the tagged views,
 * clears their tags, registers the roots and calls invalidateAll. That call sets dirty bit 0, and
 * the next executeBindings consumes the bit and applies the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class RecyclerTipBinding extends PartyRewardsBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  /**
   * The field starts with all bits set, but the constructor's invalidateAll replaces that value
   * with 0x1 before any binding pass runs.
   */
  private long dirtyFlags = -1L;
  public RecyclerTipBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // mapBindings fills a two-slot array across all roots. Because both lookup tables are null,
    // views are found only by their binding tags: slot 0 is the list and slot 1 is the title.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, INCLUDES, VIEWS_WITH_IDS));
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a concurrent invalidateAll either lands
    // before the copy or sets a fresh bit for the next pass. For example, flags of 0x1 make 0x1 &
    // 0x1 nonzero, the text is set, and the stored value is left at 0.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        DataBindingAdapter.setTextRes(this.titleText, R.string.got_it);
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

  private RecyclerTipBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0]
        , 0
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // Clearing the binding tags after mapping keeps the tags from being mistaken for view data.
    // setRootTag then stores this binding on every root so it can be found again from any of them.
    this.titleText.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }
}
