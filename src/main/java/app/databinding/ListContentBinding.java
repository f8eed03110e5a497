/*
 * Abstract binding holding final references to an image, a constraint layout, a recycler view and
 * a text view of one layout. All four are supplied through the protected constructor. It declares
 * no variables, listeners or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

@SuppressWarnings("unchecked")
public abstract class ListContentBinding extends ViewDataBinding {

  public final ImageView icon;

  public final ConstraintLayout container;

  public final RecyclerView rv;

  public final HSingTextXView titleText;

  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, RecyclerView rv,
      HSingTextXView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.rv = rv;
    this.titleText = titleText;
  }
}
