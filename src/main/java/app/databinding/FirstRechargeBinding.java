/*
 * Abstract binding that holds two images and a text view of one layout, plus a protected click
 * listener for subclasses to keep. The static inflate methods create the concrete binding by
 * inflating R.layout.view_first_recharge.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

@SuppressWarnings("unchecked")
public abstract class FirstRechargeBinding extends ViewDataBinding {

  public final ImageView bannerImage;

  public final ImageView closeImage;

  public final HSingTextXView rechargeText;

  protected View.OnClickListener mClickListener;

  protected FirstRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, ImageView closeImage, HSingTextXView rechargeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.closeImage = closeImage;
    this.rechargeText = rechargeText;
  }

  /**
   * Left to the concrete subclass. This class only declares the field where the listener can be
   * kept.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public static FirstRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default binding component, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirstRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true.
    // It returns the binding type registered for that layout.
    return ViewDataBinding.<FirstRechargeBinding>inflateInternal(inflater, R.layout.view_first_recharge, root, attachToRoot, component);
  }
}
