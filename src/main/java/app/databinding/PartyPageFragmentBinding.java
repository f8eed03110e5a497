/*
 * Gives typed access to the fr_party_page layout: a red-point view, a root layout, a content
 * frame, a PartyTopLayout and three buttons, each kept in a final field. Instances come from
 * inflate, which hands the layout id to the data binding library to build a concrete subclass.
 * setClickListener is only declared here, so the implementing subclass decides which views receive
 * the listener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.RoundButton;
import com.fensalin.singlite.function.party.widgt.PartyTopLayout;

public abstract class PartyPageFragmentBinding extends ViewDataBinding {
  public final View battlePassRedPoint;

  public final ConstraintLayout layoutRoot;

  public final FrameLayout frameContent;

  public final PartyTopLayout topLayout;

  public final RoundButton buttonFirst;

  public final RoundButton buttonSecond;

  public final RoundButton buttonThird;

  /**
   * Protected for the implementing subclass; this class never reads or writes it.
   */
  protected View.OnClickListener clickListener;

  protected PartyPageFragmentBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final View battlePassRedPoint,
      final ConstraintLayout layoutRoot, final FrameLayout frameContent,
      final PartyTopLayout topLayout, final RoundButton buttonFirst,
      final RoundButton buttonSecond, final RoundButton buttonThird) {
    // The first three arguments go to ViewDataBinding; views are stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.battlePassRedPoint = battlePassRedPoint;
    this.layoutRoot = layoutRoot;
    this.frameContent = frameContent;
    this.topLayout = topLayout;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Equivalent to the deprecated overload called with DataBindingUtil.getDefaultComponent().
   */
  public static PartyPageFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyPageFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.<PartyPageFragmentBinding>inflateInternal(inflater, R.layout.fr_party_page, root, attachToRoot, component);
  }
}
