/*
 * Holds seven typed view references for one row layout, with no inflate, bind or listener, so a
 * concrete subclass fills them through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RowItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView tagText;

  @NonNull
  public final HSingTextXView countText;

  /**
   * Two ImageView and four HSingTextXView arguments sit in same-typed runs; swapping within a run
   * compiles but binds a view to the wrong field.
   */
  protected RowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView leftImage, ImageView rightImage,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView tagText,
      HSingTextXView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.countText = countText;
  }
}
