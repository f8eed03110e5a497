/*
 * Abstract base that exposes an overlay's frame, three icons, two side bars and three labels as
 * public final fields, stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FrameOverlayBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout rootFrame;

  public final ImageView iconA;

  public final ImageView iconB;

  public final ImageView iconC;

  public final LinearLayout leftBar;

  public final LinearLayout rightBar;

  public final HSingTextXView labelA;

  public final HSingTextXView labelB;

  public final HSingTextXView labelC;

  /**
   * Views of the same type arrive back to back (three icons, two bars, three labels), so a
   * subclass passing them out of order would compile but leave the fields holding swapped views.
   */
  protected FrameOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView iconA, ImageView iconB, ImageView iconC,
      LinearLayout leftBar, LinearLayout rightBar, HSingTextXView labelA, HSingTextXView labelB,
      HSingTextXView labelC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.leftBar = leftBar;
    this.rightBar = rightBar;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
  }
}
