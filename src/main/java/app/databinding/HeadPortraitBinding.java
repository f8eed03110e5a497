/*
 * Abstract binding for a head-portrait row holding the portrait view, a badge image, and name and
 * level texts; it stores them once at construction and keeps a protected click listener slot that
 * this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class HeadPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final HeadPortraitView headView;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView levelText;

  protected OnClickListener clickHandler;

  /**
   * headView comes before badgeImage here although the fields are declared the other way round;
   * nameText and levelText share a type, so their order must be kept.
   */
  protected HeadPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadPortraitView headView, ImageView badgeImage, HSingTextXView nameText,
      HSingTextXView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.levelText = levelText;
  }
}
