/*
 * Gives typed, non-null access to the views of a gift showcase item: cover and gift images, an
 * avatar view, several texts and two constraint layouts. The constructor stores the views a
 * subclass hands it. inflate inflates the item layout and returns its binding, and the
 * three-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class ShowGiftWorkBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView bottomText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final HSingTextXView giftCount;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final HSingTextXView giftUser;

  @NonNull
  public final HeadPortraitView headPortrait;

  /**
   * Comes from a constructor argument, not from _root, so don't assume it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HSingTextXView topText;

  @NonNull
  public final ConstraintLayout top;

  /**
   * Four text views, two images and two constraint layouts share types. Passing them in the wrong
   * order would compile and silently mix up the fields.
   */
  protected ShowGiftWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView bottomText, ImageView coverImage, HSingTextXView giftCount,
      ImageView giftImage, HSingTextXView giftUser, HeadPortraitView headPortrait,
      ConstraintLayout root, HSingTextXView topText, ConstraintLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.coverImage = coverImage;
    this.giftCount = giftCount;
    this.giftImage = giftImage;
    this.giftUser = giftUser;
    this.headPortrait = headPortrait;
    this.root = root;
    this.topText = topText;
    this.top = top;
  }

  @NonNull
  public static ShowGiftWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, with the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowGiftWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowGiftWorkBinding>inflateInternal(inflater, R.layout.item_showgift_work, root, attachToRoot, component);
  }
}
