/*
 * Abstract binding base for a two-panel layout holding an input field, three icons, a footer, a
 * toggle switch and six text views, all as final non-null fields set once in the constructor. It
 * declares no variables, listeners or inflate helpers, so a subclass or caller must create it and
 * do any binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton;

public abstract class SettingsPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final SwitchButton toggleSwitch;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView actionOneText;

  @NonNull
  public final HSingTextXView actionTwoText;

  @NonNull
  public final HSingTextXView actionThreeText;

  @NonNull
  public final HSingTextXView actionFourText;

  /**
   * There are fourteen view parameters, many of the same type: the two panels, the three icons and
   * the six texts could be swapped by a caller without a compile error, so their order must match
   * the layout mapping.
   */
  protected SettingsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout leftPanel, ConstraintLayout rightPanel, EditText inputField, ImageView iconStart,
      ImageView iconCenter, ImageView iconEnd, RelativeLayout footerLayout, SwitchButton toggleSwitch,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView actionOneText,
      HSingTextXView actionTwoText, HSingTextXView actionThreeText, HSingTextXView actionFourText) {
    // The library superclass receives the root and the component first; the fields below are plain
    // stores with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.inputField = inputField;
    this.iconStart = iconStart;
    this.iconCenter = iconCenter;
    this.iconEnd = iconEnd;
    this.footerLayout = footerLayout;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionOneText = actionOneText;
    this.actionTwoText = actionTwoText;
    this.actionThreeText = actionThreeText;
    this.actionFourText = actionFourText;
  }

}
