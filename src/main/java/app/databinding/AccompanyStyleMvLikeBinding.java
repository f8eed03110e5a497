/*
 * Gives typed, final references to the views of the item_accompany_style_mv_like layout. These are
 * a cover image, a tag row, title, subtitle, time, like, share and comment texts, a progress
 * button and three dividers. A caller hands an already inflated view to bind, which adds
 * DataBindingUtil's default component and defers to the deprecated overload. That overload asks
 * ViewDataBinding for the binding tied to the layout id and casts it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.accompany.view.ThemeRoundImageView;
import com.fensalin.singlite.function.accompany.view.progressbtn.accompany.NewSongbookProgressButton;

public abstract class AccompanyStyleMvLikeBinding extends ViewDataBinding {
  public final ThemeRoundImageView coverImage;

  public final LinearLayout tagLayout;

  public final ConstraintLayout contentLayout;

  public final HSingTextXView titleText;

  public final HSingTextXView subtitleText;

  public final HSingTextXView timeText;

  public final NewSongbookProgressButton progressButton;

  public final HSingTextXView likeText;

  public final HSingTextXView shareText;

  public final HSingTextXView commentText;

  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  /**
   * Six parameters are HSingTextXView and three are View, so an argument in the wrong slot still
   * compiles but puts a view under the wrong field; keep this order in step with the subclass
   * call.
   */
  protected AccompanyStyleMvLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRoundImageView coverImage, LinearLayout tagLayout, ConstraintLayout contentLayout,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView timeText,
      NewSongbookProgressButton progressButton, HSingTextXView likeText, HSingTextXView shareText,
      HSingTextXView commentText, View dividerTop, View dividerMiddle, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.tagLayout = tagLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.progressButton = progressButton;
    this.likeText = likeText;
    this.shareText = shareText;
    this.commentText = commentText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  /**
   * The default component is whatever was last given to DataBindingUtil.setDefaultComponent, and
   * it may be null.
   */
  public static AccompanyStyleMvLikeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccompanyStyleMvLikeBinding bind(View view, Object component) {
    // The cast assumes view was inflated from item_accompany_style_mv_like, whose layout id is
    // passed here.
    return (AccompanyStyleMvLikeBinding) ViewDataBinding.bind(component, view,
        R.layout.item_accompany_style_mv_like);
  }
}
