/*
 * Holds six views of a frame-style layout as final fields: a constraint container, a frame and
 * four text views. The class has no inflate method and names no layout, so an instance exists only
 * when a subclass constructor passes in views that were already located in an inflated tree.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {
  // views
  public final  androidx.constraintlayout.widget.ConstraintLayout container;
  public final  android.widget.FrameLayout frameLayout;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView firstTextView;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView secondTextView;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView thirdTextView;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView fourthTextView;

  /**
   * The order of the parameters fixes which text view becomes first, second, third or fourth; a
   * subclass that passes them in a different order swaps the fields.
   */
  protected FrameContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout container
    , android.widget.FrameLayout frameLayout
    , com.fensalin.singlite.deprecate.views.HSingTextXView firstTextView
    , com.fensalin.singlite.deprecate.views.HSingTextXView secondTextView
    , com.fensalin.singlite.deprecate.views.HSingTextXView thirdTextView
    , com.fensalin.singlite.deprecate.views.HSingTextXView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frameLayout = frameLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

}
