/*
 * Abstract base for TopicTabBinding that holds a linear-layout container and three text views.
 * Each view is final and is set once by the protected constructor, in the same order as its
 * parameters. A subclass must pass the mapped views in that order, because the constructor stores
 * them by position.
 */
package app.databinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/** Binding base for TopicTabBinding: the views TopicTabBinding maps, in the generated field order. */
public abstract class ThreeTextItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HSingTextXView firstText;

  @NonNull
  public final HSingTextXView secondText;

  @NonNull
  public final HSingTextXView thirdText;

  protected ThreeTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      HSingTextXView firstText,
      HSingTextXView secondText,
      HSingTextXView thirdText) {
    // The local field count is handed to ViewDataBinding so a subclass can observe that many
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
