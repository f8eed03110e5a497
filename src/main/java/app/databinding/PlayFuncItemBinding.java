/*
 * Wraps a view already inflated from item_play_func in a data binding and exposes its CardView,
 * cropped image and three labels as final fields. Callers use bind rather than inflate: the
 * one-argument form adds the default component, and the two-argument form asks
 * ViewDataBinding.bind to attach the binding to the existing view tree.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.home.view.DirectCropImageView;

public abstract class PlayFuncItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final DirectCropImageView cropImage;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView tvPlay;

  @NonNull
  public final HSingTextXView tvPlayers;

  /**
   * Stores the five views located by the binder. The three HSingTextXView parameters (titleText,
   * tvPlay, tvPlayers) are told apart only by position.
   */
  protected PlayFuncItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, DirectCropImageView cropImage, HSingTextXView titleText,
      HSingTextXView tvPlay, HSingTextXView tvPlayers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cropImage = cropImage;
    this.titleText = titleText;
    this.tvPlay = tvPlay;
    this.tvPlayers = tvPlayers;
  }

  /**
   * Attaches a binding to an existing view instead of inflating a new one. It uses
   * DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static PlayFuncItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds against R.layout.item_play_func, so the view passed in must come from that layout.
   */
  @NonNull
  @Deprecated
  public static PlayFuncItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayFuncItemBinding)ViewDataBinding.bind(component, view, R.layout.item_play_func);
  }
}
