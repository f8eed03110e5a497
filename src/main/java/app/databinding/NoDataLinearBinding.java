/*
 * Abstract binding holding a LinearLayout together with a NoDataView2. It has no inflate or bind
 * helper, so instances come only from a concrete subclass passing both views to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class NoDataLinearBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final NoDataView2 noDataView;

  protected NoDataLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, NoDataView2 noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.noDataView = noDataView;
  }
}
