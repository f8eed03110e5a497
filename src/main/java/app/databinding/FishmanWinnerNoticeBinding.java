/*
 * Binding for the fishman winner notice view, exposing an avatar image and a marquee text view.
 * inflate supplies the default binding component to inflateWithComponent, which inflates
 * R.layout.view_fishman_winner_notice and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;

public abstract class FishmanWinnerNoticeBinding extends ViewDataBinding {
  public final ImageView avatarIcon;

  public final MarqueeHSingTextView noticeText;

  /**
   * Deprecated entry point that takes an explicit component. The cast throws ClassCastException if
   * the layout yields a binding of a different type.
   */
  @Deprecated
  public static FishmanWinnerNoticeBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
    return (FishmanWinnerNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_fishman_winner_notice, parent, attachToParent, dataBindingComponent);
  }

  public static FishmanWinnerNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each argument has a distinct type, so a misordered call fails to compile rather than binding
   * the wrong view.
   */
  protected FishmanWinnerNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIcon, MarqueeHSingTextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.noticeText = noticeText;
  }
}
