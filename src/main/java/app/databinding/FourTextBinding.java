/*
 * Holds four HSingTextXView references and one divider View, all fixed once by a subclass through
 * the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FourTextBinding extends ViewDataBinding {
  public final View divider;

  public final HSingTextXView fourthText;

  public final HSingTextXView firstText;

  public final HSingTextXView secondText;

  public final HSingTextXView thirdText;

  /**
   * The four text parameters share a type, so their position alone decides which view each of
   * firstText to fourthText names.
   */
  protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView firstText, HSingTextXView secondText, HSingTextXView thirdText,
      HSingTextXView fourthText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }
}
