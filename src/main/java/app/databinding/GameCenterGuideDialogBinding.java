/*
 * Defines the guide dialog binding: a ConstraintLayout root and a guide ImageView kept as public
 * final fields, a click listener field that setClickListener is declared for, and two inflate
 * methods. The three-argument inflate forwards to the four-argument one with the component from
 * g_2.g(). That method has ViewDataBinding.inflateInternal inflate dialog_game_center_guide and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;

/** Binding base for GuideBinding3: the views GuideBinding3 maps, in the generated field order. */
public abstract class GameCenterGuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ivGuide;

  @Nullable
  protected android.view.View.OnClickListener clickListener;

  protected GameCenterGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView ivGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivGuide = ivGuide;
  }

  /**
   * Abstract, so each concrete binding decides how the listener reaches its views.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

  @NonNull
  public static GameCenterGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g_2.g());
  }

  @Deprecated
  public static GameCenterGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the binding built for this layout extends this class; otherwise it
    // throws ClassCastException.
    return (GameCenterGuideDialogBinding) inflateInternal(inflater, R.layout.dialog_game_center_guide, root, attachToRoot, bindingComponent);
  }
}
