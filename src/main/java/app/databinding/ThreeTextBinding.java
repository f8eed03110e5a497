/*
 * Holds non-null references to three text views, stored in the order a subclass passes them. It
 * adds no binding logic or inflate helper.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView firstTv;

  @NonNull
  public final HSingTextXView secondTv;

  @NonNull
  public final HSingTextXView thirdTv;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView firstTv, HSingTextXView secondTv, HSingTextXView thirdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTv = firstTv;
    this.secondTv = secondTv;
    this.thirdTv = thirdTv;
  }
}
