/*
 * Keeps a FrameLayout container and five HSingTextXView references, each fixed once by a subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FiveTextBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final HSingTextXView fifthText;

  public final HSingTextXView firstText;

  public final HSingTextXView fourthText;

  public final HSingTextXView secondText;

  public final HSingTextXView thirdText;

  /**
   * The five texts share a type, so position alone decides which view lands in firstText through
   * fifthText, and a swapped call still compiles.
   */
  protected FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HSingTextXView firstText, HSingTextXView secondText,
      HSingTextXView thirdText, HSingTextXView fourthText, HSingTextXView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
