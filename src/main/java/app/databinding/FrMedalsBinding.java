/*
 * Holds typed references to the RecyclerView and NoDataView2 of the fr_medals layout, and inflates
 * that layout through the data binding library. Showing or hiding either view is left to the
 * caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class FrMedalsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataView2 noDataView;

  protected FrMedalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NoDataView2 noDataView) {
    // The base constructor runs first; both references are then fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.noDataView = noDataView;
  }

  @NonNull
  public static FrMedalsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMedalsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast fails at runtime if fr_medals is not bound to this class.
    return (FrMedalsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_medals, root, attachToRoot, _bindingComponent);
  }
}
