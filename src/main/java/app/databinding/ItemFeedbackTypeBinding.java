/*
 * Holds the views of a feedback-type item (a root ConstraintLayout, an icon and a text) and can
 * attach itself to a view that is already inflated. bind(view) supplies the default component. The
 * two-argument form passes the view and the item_feedback_type layout ID to ViewDataBinding.bind
 * and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ItemFeedbackTypeBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView feedbackText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ItemFeedbackTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, HSingTextXView feedbackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.feedbackText = feedbackText;
  }

  /**
   * Uses the component registered through DataBindingUtil, which is null when none has been set.
   */
  public static ItemFeedbackTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from the item_feedback_type layout, because the binding is
    // looked up by that layout ID.
    return (ItemFeedbackTypeBinding)ViewDataBinding.bind(component, view, R.layout.item_feedback_type);
  }
}
