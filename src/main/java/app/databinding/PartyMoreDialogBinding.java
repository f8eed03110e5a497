/*
 * Binds the dialog_party_more layout and exposes its list and tip text as final fields, with a
 * protected clickListener slot available to subclasses. inflate supplies the default binding
 * component, and inflateInternal inflates the layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class PartyMoreDialogBinding extends ViewDataBinding {
  // views
  public final  androidx.recyclerview.widget.RecyclerView recyclerView;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView tipView;
  // listeners
  protected View.OnClickListener clickListener;

  /**
   * Stores the list and the tip view after the base class has registered the root.
   */
  protected PartyMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerView
    , com.fensalin.singlite.deprecate.views.HSingTextXView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tipView = tipView;
  }

  public static PartyMoreDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether LayoutInflater adds the new tree to root or only uses root for
    // layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyMoreDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The binding the framework creates for dialog_party_more must extend this class, or the cast
    // fails.
    return (PartyMoreDialogBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.dialog_party_more, root, attachToRoot, component)
        ;
  }
}
