/*
 * Binding for a video player layout, exposing the player view, cover and label images, a preview
 * group, a mask view, four text views and a loading view. inflate passes the default binding
 * component to the deprecated inflateWithComponent, which inflates R.layout.layout_youtube_player
 * and casts the result. Click handling is left to subclasses through the abstract setClickListener
 * and the protected mClickListener field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.widgt.youtube.YoutubePlayerView;

public abstract class YoutubePlayerBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  public final ImageView ivCover;

  public final ImageView ivLabel;

  public final YoutubePlayerView playerView;

  /**
   * Group is a ConstraintLayout helper, so changing its visibility changes every view it
   * references at once.
   */
  public final Group preview;

  public final View maskView;

  public final HSingTextXView tvMovieName;

  public final HSingTextXView descText;

  public final HSingTextXView authorText;

  public final HSingTextXView tvNextTime;

  public final LoadingDialogView loadingView;

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * The four HSingTextXView arguments are positional, so swapping two of them compiles yet puts
   * text in the wrong view.
   */
  protected YoutubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivLabel, YoutubePlayerView playerView,
      Group preview, View maskView, HSingTextXView tvMovieName,
      HSingTextXView descText, HSingTextXView authorText,
      HSingTextXView tvNextTime, LoadingDialogView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.playerView = playerView;
    this.preview = preview;
    this.maskView = maskView;
    this.tvMovieName = tvMovieName;
    this.descText = descText;
    this.authorText = authorText;
    this.tvNextTime = tvNextTime;
    this.loadingView = loadingView;
  }

  /**
   * Deprecated entry point with an explicit component. A layout bound to another type makes the
   * cast throw ClassCastException.
   */
  @Deprecated
  public static YoutubePlayerBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
    return (YoutubePlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_youtube_player, parent, attachToParent, dataBindingComponent);
  }

  public static YoutubePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
