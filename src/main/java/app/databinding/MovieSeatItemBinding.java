/*
 * Binds the item_movie_seat layout: a HeadPortraitView avatar, a name text, the ivMute ImageView
 * and the ivSpeaking WrapSVGAImageView inside a ConstraintLayout. Callers inflate it through the
 * three-argument inflate, which adds the default binding component, and then read the final fields
 * directly. Each field is set once in the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

public abstract class MovieSeatItemBinding extends ViewDataBinding {
  public final HeadPortraitView avatarView;

  public final ConstraintLayout container;

  public final HSingTextXView nameText;

  public final ImageView ivMute;

  public final WrapSVGAImageView ivSpeaking;

  /**
   * The only field here that is not final; being protected, a subclass can assign it after
   * construction.
   */
  protected View.OnClickListener clickListener;

  /**
   * Parameter order differs from field order: avatarView, ivMute, ivSpeaking, container, then
   * nameText.
   */
  protected MovieSeatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadPortraitView avatarView, ImageView ivMute, WrapSVGAImageView ivSpeaking,
      ConstraintLayout container, HSingTextXView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.ivMute = ivMute;
    this.ivSpeaking = ivSpeaking;
    this.container = container;
    this.nameText = nameText;
  }

  public static MovieSeatItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieSeatItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MovieSeatItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_movie_seat, root, attachToRoot, component);
  }
}
