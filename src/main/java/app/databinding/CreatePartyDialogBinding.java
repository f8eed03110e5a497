/*
 * Gives typed access to the views of the dialog_create_party layout: a search field, four lists, a
 * cover image, seven text labels, and the containers, group and guideline that arrange them.
 * Callers get an instance from inflate, which hands the layout id to the data binding library. The
 * library builds a concrete subclass, and that subclass's constructor passes every view here to be
 * kept in a final field. Click handling goes through setClickListener, which this abstract class
 * only declares, so the subclass decides which views receive the listener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class CreatePartyDialogBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final Group groupContent;

  public final Guideline guideline;

  public final ConstraintLayout layoutRoot;

  public final LinearLayout layoutTop;

  public final FrameLayout frameContainer;

  public final LinearLayout layoutBottom;

  public final RecyclerView listFirst;

  public final RecyclerView listSecond;

  public final RecyclerView listThird;

  public final RecyclerView listFourth;

  public final ImageView imageCover;

  public final HSingTextXView textLabel1;

  public final HSingTextXView textLabel2;

  public final HSingTextXView textLabel3;

  public final HSingTextXView textLabel4;

  public final HSingTextXView textLabel5;

  public final HSingTextXView textLabel6;

  public final HSingTextXView textLabel7;

  /**
   * Protected so the subclass that implements setClickListener can keep the listener here; nothing
   * in this class reads or writes it.
   */
  protected View.OnClickListener clickListener;

  /**
   * The first three arguments go unchanged to ViewDataBinding. Each view is stored as given, so
   * the subclass must pass them in this exact order.
   */
  protected CreatePartyDialogBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final EditText searchInput,
      final Group groupContent, final Guideline guideline,
      final ConstraintLayout layoutRoot, final LinearLayout layoutTop,
      final FrameLayout frameContainer, final LinearLayout layoutBottom,
      final RecyclerView listFirst, final RecyclerView listSecond,
      final RecyclerView listThird, final RecyclerView listFourth,
      final ImageView imageCover, final HSingTextXView textLabel1,
      final HSingTextXView textLabel2, final HSingTextXView textLabel3,
      final HSingTextXView textLabel4, final HSingTextXView textLabel5,
      final HSingTextXView textLabel6, final HSingTextXView textLabel7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.groupContent = groupContent;
    this.guideline = guideline;
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.frameContainer = frameContainer;
    this.layoutBottom = layoutBottom;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.listThird = listThird;
    this.listFourth = listFourth;
    this.imageCover = imageCover;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Same as the four-argument form called with DataBindingUtil.getDefaultComponent(). Root only
   * supplies layout parameters unless attachToRoot is true, in which case the inflated view is
   * also added to it.
   */
  public static CreatePartyDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated in favour of the three-argument form. The layout id is fixed here, so every
   * instance is built from dialog_create_party.
   */
  @Deprecated
  public static CreatePartyDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<CreatePartyDialogBinding>inflateInternal(inflater, R.layout.dialog_create_party, root, attachToRoot, component);
  }
}
