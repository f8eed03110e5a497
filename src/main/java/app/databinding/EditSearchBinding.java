/*
 * Abstract binding base that exposes five views of a search input layout (container, edit field,
 * two icons and a text) as final non-null fields set once in the constructor. It declares no
 * bindable variables or behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class EditSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final HSingTextXView hintText;

  protected EditSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText inputField, ImageView clearIcon, ImageView searchIcon,
      HSingTextXView hintText) {
    // The library superclass is constructed first; the view references below are only stored and
    // are not checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.hintText = hintText;
  }

}
