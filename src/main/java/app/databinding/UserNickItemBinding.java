/*
 * Holds four views that a subclass maps from its layout and passes to the constructor. All four
 * fields are final, so they are fixed once construction ends.
 */
package app.databinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import android.widget.LinearLayout;
import com.fensalin.singlite.deprecate.views.UserNickTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/** Binding base for PortraitNickBinding2: the views PortraitNickBinding2 maps, in the generated field order. */
public abstract class UserNickItemBinding extends ViewDataBinding {
  @NonNull
  public final HeadPortraitView ivPortrait;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HSingTextXView tvButton;

  @NonNull
  public final UserNickTextView tvNick;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
   * watches. The views are stored in the order given, so the subclass must pass them in this
   * order.
   */
  protected UserNickItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadPortraitView ivPortrait,
      LinearLayout container,
      HSingTextXView tvButton,
      UserNickTextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortrait = ivPortrait;
    this.container = container;
    this.tvButton = tvButton;
    this.tvNick = tvNick;
  }
}
