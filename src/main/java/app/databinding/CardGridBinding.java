/*
 * Holds nine view references for one card layout, including three same-typed divider views and the
 * views vRead and vStartSpace. It has no inflate or bind factory and no listener, so instances
 * come only through a concrete subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class CardGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HSingTextXView tvLabel;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View vRead;

  @NonNull
  public final View vStartSpace;

  /**
   * Five of the arguments are plain View, so swapping two of them still compiles but binds the
   * wrong view to a field; keep the order matching the field names.
   */
  protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconImage, HSingTextXView tvLabel,
      HSingTextXView subtitleText, View dividerOne, View dividerTwo, View dividerThree,
      View vRead, View vStartSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.tvLabel = tvLabel;
    this.subtitleText = subtitleText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.vRead = vRead;
    this.vStartSpace = vStartSpace;
  }
}
