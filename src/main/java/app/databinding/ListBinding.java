/*
 * Abstract base that holds a single RecyclerView as a public final field, assigned once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView listView;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}
