/*
 * Binds a two-text layout of three views and sets a fixed confirm string on the first text
 * whenever everything is invalidated. The constructor maps the views, clears the tags on the root
 * and the first text, and calls invalidateAll so the first rebind applies the text. Only bit 0x2
 * of mDirtyFlags is ever set in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class BrushTipsBinding extends TwoTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slot 2 is looked up by id; slot 0 is the root and slot 1 is found by its binding tag.
    sViewsWithIds.put(R.id.tv_brush_tips, 2);
  }

  private long mDirtyFlags = -1L;

  public BrushTipsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the click listener; any other id leaves state unchanged and returns false.
    if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    // Stores the listener in the inherited field only. It sets no dirty bit and schedules no
    // rebind, and executeBindings reads no listener.
    this.clickListener = clickListener;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x2 comes only from invalidateAll, so the text is set on the first bind and again after
    // each full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.firstText, R.string.confirm);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private BrushTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1], (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]);
    this.root.setTag(null);
    this.firstText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
