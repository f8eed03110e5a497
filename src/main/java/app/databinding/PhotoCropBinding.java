/*
 * Holds a frame, a PhotoCropView and a title TextView in final fields, so callers reach them
 * without id lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.mediapicker.PhotoCropView;

public abstract class PhotoCropBinding extends ViewDataBinding {
  public final FrameLayout frameRoot;

  public final PhotoCropView photoCropView;

  public final TextView titleText;

  /**
   * Passes the first three arguments to ViewDataBinding and stores the three views in the order
   * given.
   */
  protected PhotoCropBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout frameRoot,
      final PhotoCropView photoCropView, final TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
    this.photoCropView = photoCropView;
    this.titleText = titleText;
  }
}
