/*
 * Keeps direct references to an item's name, subtitle and badge text views and its head-portrait
 * view, so code that fills the item reaches them without looking up ids.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class HeadPortraitItemBinding extends ViewDataBinding {
  public final HSingTextXView textName;

  public final HSingTextXView textSubtitle;

  public final HeadPortraitView headPortrait;

  public final HSingTextXView textBadge;

  /**
   * Passes the first three arguments to ViewDataBinding and stores the four views in the order
   * given.
   */
  protected HeadPortraitItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final HSingTextXView textName,
      final HSingTextXView textSubtitle, final HeadPortraitView headPortrait,
      final HSingTextXView textBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
    this.textSubtitle = textSubtitle;
    this.headPortrait = headPortrait;
    this.textBadge = textBadge;
  }
}
