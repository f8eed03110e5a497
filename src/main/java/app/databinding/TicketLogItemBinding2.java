/*
 * Binds a ticket log row: a constraint root plus a time text and a content text. The row binds no
 * expressions and observes no fields, so executeBindings only clears the flags and onFieldChange
 * ignores every change. The views are found through a static id-to-slot table and the root's
 * binding tag, then handed to the parent constructor. invalidateAll, called from the constructor,
 * schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class TicketLogItemBinding2 extends TicketLogItemBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // The time text goes to slot 1 and the content text to slot 2. Slot 0 is the tagged root, so
    // the binding array needs three slots.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.tv_ticket_log_time, 1);
    VIEWS_WITH_IDS.put(R.id.tv_ticket_log_content, 2);
  }

  private long dirtyFlags = -1L;
  public TicketLogItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private TicketLogItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent constructor expects the content view before the time view, so slot 2 is passed
    // ahead of slot 1. Swapping them would exchange the two text fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
        , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
