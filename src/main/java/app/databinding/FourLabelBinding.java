/*
 * Abstract base that exposes four labels and a divider as public final fields. Its constructor
 * passes the binding component, root and field count to ViewDataBinding and stores each view, so
 * subclasses must pass labels A to D in order.
 */
package app.databinding;

import android.view.View;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FourLabelBinding extends androidx.databinding.ViewDataBinding {
  public final HSingTextXView labelA;

  public final HSingTextXView labelB;

  public final HSingTextXView labelC;

  public final HSingTextXView labelD;

  public final View divider;

  protected FourLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView labelA, HSingTextXView labelB, HSingTextXView labelC, HSingTextXView labelD,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.divider = divider;
  }
}
