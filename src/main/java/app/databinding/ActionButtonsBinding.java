/*
 * Holds typed references to the views of an action-button layout: an icon button, a label image, a
 * tips text and an unread-count button. It also holds a bindable click listener. The constructor
 * only stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  /**
   * Marked Bindable so the data-binding library can track it. It stays null until something
   * assigns it.
   */
  @Bindable
  protected OnClickListener clickListener;

  @NonNull
  public final RoundButton btnIcon;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final HSingTextXView tvTips;

  @NonNull
  public final RoundButton tvUnreadCount;

  /**
   * The constructor takes the views in the order button, label, tips, count, and stores each one
   * unchanged.
   */
  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnIcon, ImageView ivLabel, HSingTextXView tvTips,
      RoundButton tvUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIcon = btnIcon;
    this.ivLabel = ivLabel;
    this.tvTips = tvTips;
    this.tvUnreadCount = tvUnreadCount;
  }
}
