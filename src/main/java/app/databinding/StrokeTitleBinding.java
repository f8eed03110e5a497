/*
 * Holds a single StrokeTextView reference, set only through the protected constructor of a
 * concrete subclass; there is no inflate, bind or listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.StrokeTextView;

public abstract class StrokeTitleBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView strokeText;

  protected StrokeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeTextView strokeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.strokeText = strokeText;
  }
}
