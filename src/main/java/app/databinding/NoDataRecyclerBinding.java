/*
 * Abstract binding pairing a RecyclerView with a NoDataView2 placeholder in one layout; the
 * constructor stores both in final fields so callers reach the list and the placeholder through
 * one binding object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class NoDataRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final NoDataView2 noDataView;

  @NonNull
  public final RecyclerView recyclerList;

  protected NoDataRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView2 noDataView, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.recyclerList = recyclerList;
  }
}
