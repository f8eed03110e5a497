/*
 * Abstract binding holding final references to six views of one layout: a round image, a linear
 * layout, three text views and a nickname text view. It stores no variables or listeners. Concrete
 * subclasses pass every view in through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.UserNickTextView;

@SuppressWarnings("unchecked")
public abstract class GiftUserItemBinding extends ViewDataBinding {

  public final RoundImageView1 avatar;

  public final LinearLayout infoContainer;

  public final HSingTextXView firstText;

  public final HSingTextXView secondText;

  public final UserNickTextView nickText;

  public final HSingTextXView thirdText;

  /**
   * Each view is assigned from the parameter in the same position, so subclasses must pass them in
   * exactly this order.
   */
  protected GiftUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView1 avatar, LinearLayout infoContainer, HSingTextXView firstText,
      HSingTextXView secondText, UserNickTextView nickText, HSingTextXView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.infoContainer = infoContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.nickText = nickText;
    this.thirdText = thirdText;
  }
}
