/*
 * Holds the views of a party bottom layout (an icon, a root ConstraintLayout, a RecyclerView, and
 * top and bottom texts) and inflates that layout. The short inflate overload forwards to the long
 * one with the default component. The long one inflates layout_party_bottom through
 * ViewDataBinding.inflateInternal and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class LayoutPartyBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final HSingTextXView bottomText;

  @NonNull
  public final HSingTextXView topText;

  /**
   * Constructor parameters arrive as icon, root, list, top text, bottom text, which differs from
   * the field order.
   */
  protected LayoutPartyBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ConstraintLayout rootLayout, RecyclerView rvList, HSingTextXView topText,
      HSingTextXView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.topText = topText;
    this.bottomText = bottomText;
  }

  @NonNull
  public static LayoutPartyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as it does for LayoutInflater. When true, the new view is added to
    // root; when false, root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPartyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, and its result type is taken from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_party_bottom, root, attachToRoot, component);
  }
}
