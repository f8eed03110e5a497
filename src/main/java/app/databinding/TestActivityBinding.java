/*
 * Gives typed access to the ac_test layout: a root layout, an items layout, three edit fields, a
 * footer layout and eleven text labels, plus a listener slot. Instances come from inflate, which
 * hands the layout id to the data binding library. The concrete subclass it builds passes all
 * seventeen views to the constructor and implements setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class TestActivityBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout itemsLayout;

  public final EditText editFirst;

  public final EditText editSecond;

  public final EditText editThird;

  public final LinearLayout footerLayout;

  public final HSingTextXView textLabel1;

  public final HSingTextXView textLabel2;

  public final HSingTextXView textLabel3;

  public final HSingTextXView textLabel4;

  public final HSingTextXView textLabel5;

  public final HSingTextXView textLabel6;

  public final HSingTextXView textLabel7;

  public final HSingTextXView textLabel8;

  public final HSingTextXView textLabel9;

  public final HSingTextXView textLabel10;

  public final HSingTextXView textLabel11;

  /**
   * Protected for the subclass that implements setClickListener; nothing in this class reads it.
   */
  protected View.OnClickListener clickListener;

  /**
   * Only the first three arguments go to ViewDataBinding. The seventeen views must arrive in
   * exactly this order, since same-typed neighbours such as the labels would otherwise be swapped
   * without a compile error.
   */
  protected TestActivityBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout rootLayout,
      final LinearLayout itemsLayout, final EditText editFirst,
      final EditText editSecond, final EditText editThird,
      final LinearLayout footerLayout, final HSingTextXView textLabel1,
      final HSingTextXView textLabel2, final HSingTextXView textLabel3,
      final HSingTextXView textLabel4, final HSingTextXView textLabel5,
      final HSingTextXView textLabel6, final HSingTextXView textLabel7,
      final HSingTextXView textLabel8, final HSingTextXView textLabel9,
      final HSingTextXView textLabel10, final HSingTextXView textLabel11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemsLayout = itemsLayout;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
    this.footerLayout = footerLayout;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
  }

  /**
   * Declared only; which views receive the listener is up to the implementing subclass.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(); when attachToRoot is true, the inflated
   * view is also added to root.
   */
  public static TestActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking the component explicitly. The layout id is fixed, so every instance
   * comes from ac_test.
   */
  @Deprecated
  public static TestActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.ac_test, root, attachToRoot, component);
  }
}
