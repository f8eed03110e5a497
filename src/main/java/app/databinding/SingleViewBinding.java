/*
 * Abstract binding around one HSingTextXView title; besides the view it keeps two protected slots,
 * an Integer pageTag and a click listener, which this class never assigns, so both start null.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class SingleViewBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView titleText;

  protected Integer pageTag;

  protected OnClickListener clickHandler;

  protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
