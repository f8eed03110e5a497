/*
 * Gives typed, non-null access to the views of the gift item layout: a cover, an icon, tag images,
 * a tags container, several texts and a bottom layout. The constructor only stores the views a
 * subclass passes to it. inflate inflates the layout and returns its binding, and the
 * three-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.gift.view.GiftTagImageView;

public abstract class GiftItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final ImageView giftCoverImg;

  @NonNull
  public final HSingTextXView giftCoverMoneyText;

  @NonNull
  public final HSingTextXView giftDescriptionText;

  @NonNull
  public final ImageView giftIconImg;

  @NonNull
  public final HSingTextXView giftNameText;

  @NonNull
  public final HSingTextXView giftNumText;

  @NonNull
  public final GiftTagImageView giveGoldTag;

  @NonNull
  public final HSingTextXView inDateText;

  @NonNull
  public final GiftTagImageView newTag;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final HSingTextXView titleText;

  /**
   * The parameter order differs from the field order. A subclass must pass views in exactly this
   * sequence. Arguments of different types will not compile if swapped, but two HSingTextXView or
   * two ImageView arguments would silently land in each other's fields.
   */
  protected GiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView giftCoverMoneyText, ImageView giftCoverImg, GiftTagImageView giveGoldTag,
      ImageView giftIconImg, GiftTagImageView newTag, LinearLayout tagsContainer,
      HSingTextXView giftDescriptionText, HSingTextXView giftNameText, HSingTextXView giftNumText,
      HSingTextXView inDateText, HSingTextXView titleText, View bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCoverMoneyText = giftCoverMoneyText;
    this.giftCoverImg = giftCoverImg;
    this.giveGoldTag = giveGoldTag;
    this.giftIconImg = giftIconImg;
    this.newTag = newTag;
    this.tagsContainer = tagsContainer;
    this.giftDescriptionText = giftDescriptionText;
    this.giftNameText = giftNameText;
    this.giftNumText = giftNumText;
    this.inDateText = inDateText;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, with the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftItemBinding>inflateInternal(inflater, R.layout.view_gift_item, root, attachToRoot, component);
  }
}
