/*
 * Holds typed references to eight preview views, plus a click listener slot. Among them are a
 * CheckView, two ImageView fields, a TextureView and two FrameLayout containers. It has no inflate
 * or bind factory, so it is created only through a concrete subclass, and setClickListener is left
 * for that subclass to implement.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.mediapicker.photopicker.views.CheckView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class PhotoPreviewBinding extends ViewDataBinding {
  /**
   * Protected so the subclass implementing setClickListener can keep the listener there; null
   * until assigned.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final HSingTextXView titleText;

  /**
   * frameLayout and overlayFrame are both FrameLayout, and previewImage and thumbImage are both
   * ImageView, so swapping either pair compiles but mixes up the views.
   */
  protected PhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, CheckView checkView, ImageView previewImage, ImageView thumbImage,
      FrameLayout overlayFrame, TextureView textureView, ConstraintLayout controlLayout,
      HSingTextXView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.checkView = checkView;
    this.previewImage = previewImage;
    this.thumbImage = thumbImage;
    this.overlayFrame = overlayFrame;
    this.textureView = textureView;
    this.controlLayout = controlLayout;
    this.titleText = titleText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
