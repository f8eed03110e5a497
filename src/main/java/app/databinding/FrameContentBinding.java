/*
 * Holds final references to three views of a content frame: a plain background View, a FrameLayout
 * container and an action label. With no factory declared, instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FrameContentBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HSingTextXView actionText;

  /**
   * The three views follow the base arguments in a fixed order and are stored unchecked.
   */
  protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, FrameLayout container, HSingTextXView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.actionText = actionText;
  }
}
