/*
 * Holds the text view and root view of the activity_feedback_music_succ layout, and inflates that
 * layout through the data binding library without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FeedbackMusicSuccBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView textView;

  /**
   * Holds whichever view the layout bound to this name, kept apart from the binding's own root
   * returned by getRoot.
   */
  @NonNull
  public final View rootView;

  protected FeedbackMusicSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView textView, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.rootView = rootView;
  }

  @NonNull
  public static FeedbackMusicSuccBinding inflate(LayoutInflater inflater) {
    // Delegates with the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackMusicSuccBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // The parent is null and attachToRoot is false, so the returned view is detached. The layout_
    // attributes of its root have no parent to resolve against until the caller adds it somewhere.
    return (FeedbackMusicSuccBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_music_succ, null, false, _bindingComponent);
  }
}
