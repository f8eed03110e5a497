/*
 * Holds the nine views of a video control layout that a subclass maps and passes in, plus a click
 * listener field. The constructor assigns each view once to a final field. Setting the listener is
 * left to the subclass through the abstract setClickListener, which can write the protected field
 * declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/** Binding base for VideoControlBinding: the views VideoControlBinding maps, in the generated field order. */
public abstract class VideoPlayerBinding extends ViewDataBinding {
  /**
   * The seek bar is of the RTLSeekBar type from the imported views package, not a platform
   * SeekBar.
   */
  @NonNull
  public final com.fensalin.singlite.deprecate.views.RTLSeekBar frdProgtessBar;

  @NonNull
  public final android.widget.ImageView ivNext;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.ImageView ivPrevious;

  @NonNull
  public final android.widget.ImageView ivReplay;

  /**
   * A platform VideoView, passed in like the other views and not created here.
   */
  @NonNull
  public final android.widget.VideoView mVideoView;

  @NonNull
  public final com.fensalin.singlite.deprecate.views.HSingTextXView tvTime;

  @NonNull
  public final com.fensalin.singlite.deprecate.views.HSingTextXView tvTimeProgress;

  @NonNull
  public final android.view.View vAlpha;

  @Nullable
  protected android.view.View.OnClickListener clickListener;

  /**
   * The order of the nine view parameters is the order in which a subclass must pass its mapped
   * views. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fensalin.singlite.deprecate.views.RTLSeekBar frdProgtessBar,
      android.widget.ImageView ivNext,
      android.widget.ImageView ivPlay,
      android.widget.ImageView ivPrevious,
      android.widget.ImageView ivReplay,
      android.widget.VideoView mVideoView,
      com.fensalin.singlite.deprecate.views.HSingTextXView tvTime,
      com.fensalin.singlite.deprecate.views.HSingTextXView tvTimeProgress,
      android.view.View vAlpha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frdProgtessBar = frdProgtessBar;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivReplay = ivReplay;
    this.mVideoView = mVideoView;
    this.tvTime = tvTime;
    this.tvTimeProgress = tvTimeProgress;
    this.vAlpha = vAlpha;
  }

  /**
   * Each concrete binding must implement this; the base class declares the listener field but
   * never writes it.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
