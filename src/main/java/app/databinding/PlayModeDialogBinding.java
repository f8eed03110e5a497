/*
 * Binds a play mode dialog layout with an overlay, a close area, title, content and footer
 * sections, an ad container, a button section, a mode list, an icon and two texts, plus a click
 * listener property. create forwards to createWith with the default binding component, which
 * inflates the fixed dialog layout through ViewDataBinding.inflateInternal. The constructor stores
 * each view in a final field, and setClickListener is abstract, so the concrete subclass keeps the
 * listener in the @Bindable field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class PlayModeDialogBinding extends ViewDataBinding {
  @NonNull
  public final View modeContainer;

  @NonNull
  public final View overlay;

  @NonNull
  public final View closeArea;

  /**
   * A ConstraintLayout Group sets visibility and elevation for all the views it references at
   * once, so hiding it hides every member view.
   */
  @NonNull
  public final Group modeGroup;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final HSingTextXView primaryText;

  @NonNull
  public final HSingTextXView secondaryText;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Five parameters are plain Views and four are ConstraintLayouts, so a swapped pair among them
   * compiles but binds the wrong view; argument order must follow the list exactly.
   */
  protected PlayModeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View modeContainer, View overlay, View closeArea, Group modeGroup, View backgroundView,
      ConstraintLayout titleLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      FrameLayout adContainer, ConstraintLayout buttonLayout, RecyclerView modeList, View divider,
      ImageView modeIcon, HSingTextXView primaryText, HSingTextXView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeContainer = modeContainer;
    this.overlay = overlay;
    this.closeArea = closeArea;
    this.modeGroup = modeGroup;
    this.backgroundView = backgroundView;
    this.titleLayout = titleLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.adContainer = adContainer;
    this.buttonLayout = buttonLayout;
    this.modeList = modeList;
    this.divider = divider;
    this.modeIcon = modeIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static PlayModeDialogBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, parent is still used to resolve the root's
    // layout params.
    return createWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayModeDialogBinding createWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_play_mode, parent, attachToParent, component);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
