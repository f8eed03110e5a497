/*
 * Abstract binding for a form layout with two EditText fields, each inside its own panel and
 * linear layout, plus avatar, title, subtitle, action text, divider and footer views. The
 * constructor stores each view once in a final field, so the references never change for the life
 * of the binding. Click handling goes through the abstract setClickHandler and the protected
 * clickHandler field.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final EditText firstField;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final EditText secondField;

  @NonNull
  public final View footerView;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final HSingTextXView actionText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Not assigned in this class; stays null unless a subclass sets it.
   */
  protected OnClickListener clickHandler;

  /**
   * Parameter order differs from field declaration order, and several parameters share a type (two
   * EditTexts, two ConstraintLayouts, three HSingTextXViews), so a caller that swaps two of them
   * compiles but binds the wrong views.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, EditText firstField, EditText secondField, View dividerView,
      LinearLayout firstLayout, ConstraintLayout firstPanel, LinearLayout secondLayout,
      ConstraintLayout secondPanel, HSingTextXView titleText, HSingTextXView subtitleText,
      HSingTextXView actionText, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.firstField = firstField;
    this.secondField = secondField;
    this.dividerView = dividerView;
    this.firstLayout = firstLayout;
    this.firstPanel = firstPanel;
    this.secondLayout = secondLayout;
    this.secondPanel = secondPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.footerView = footerView;
  }

  /**
   * The parameter is Nullable, so implementations must accept null.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);
}
