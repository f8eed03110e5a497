/*
 * Abstract binding for the party message fragment, holding an entry banner, an icon, a bubble
 * ConstraintLayout, the PartyMsgLayout message list and a ShowGiftParty gift-effect view. The
 * static inflate methods inflate R.layout.fr_party_message into an optional parent and cast the
 * result; click handling goes through the abstract setClickHandler.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView;
import com.fensalin.singlite.function.gift.effect.ShowGiftParty;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout;

public abstract class PartyMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NormalEnterBayAndCarView enterBanner;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final PartyMsgLayout messageLayout;

  @NonNull
  public final ShowGiftParty giftEffect;

  protected OnClickListener clickHandler;

  /**
   * Views are stored in the same order they are passed, each in a final field.
   */
  protected PartyMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalEnterBayAndCarView enterBanner, ImageView iconImage, ConstraintLayout bubbleLayout,
      PartyMsgLayout messageLayout, ShowGiftParty giftEffect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterBanner = enterBanner;
    this.iconImage = iconImage;
    this.bubbleLayout = bubbleLayout;
    this.messageLayout = messageLayout;
    this.giftEffect = giftEffect;
  }

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @NonNull
  public static PartyMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from g_2.g() and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, g_2.g());
  }

  @Deprecated
  public static PartyMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unlike the information and input bindings, this passes the caller's parent and attach flag
    // through, so the caller controls whether the view is added to root during inflation; the cast
    // throws if the layout's binding is a different class.
    return (PartyMessageFragmentBinding) inflateInternal(inflater, R.layout.fr_party_message, root, attachToRoot, bindingComponent);
  }
}
