/*
 * Holds a content View and a nested binding for an included layout. The included layout's views
 * are reached through actionBar's own fields, not directly from here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  /**
   * A nested binding rather than a View, so its root is actionBar.getRoot().
   */
  @NonNull
  public final ViewNoListDataRefreshFillBinding actionBar;

  protected SimpleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, ViewNoListDataRefreshFillBinding actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.actionBar = actionBar;
  }
}
