/*
 * Abstract binding holding a single HSingTextXView. It has no inflate or bind helper, so a
 * concrete subclass supplies the view through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class SingleTextBinding5 extends ViewDataBinding {
  @NonNull
  public final HSingTextXView textView;

  protected SingleTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
