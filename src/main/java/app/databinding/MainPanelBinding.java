/*
 * Holds thirty-one typed view references for one panel layout. They include five ConstraintLayout
 * sections, an EditText, ten ImageView fields, text views of both HSingTextXView and plain
 * TextView types, and several dividers. The class declares no inflate, bind or listener. Its
 * fields are therefore set only by the protected constructor, reached through a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class MainPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final HSingTextXView titleView;

  /**
   * dividerView, bottomDivider and footerDivider are all plain View, so they carry no
   * widget-specific API and are easy to mix up when passing arguments.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final HSingTextXView subtitleView;

  /**
   * imageOne through imageTen are ten separate ImageView fields rather than an array, so code that
   * walks them must name each one.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final HSingTextXView labelOne;

  @NonNull
  public final HSingTextXView labelTwo;

  @NonNull
  public final HSingTextXView labelThree;

  /**
   * Typed as plain TextView, like footerText, while the neighbouring text fields are
   * HSingTextXView; calls on it are limited to what TextView declares.
   */
  @NonNull
  public final TextView captionText;

  @NonNull
  public final HSingTextXView valueOne;

  @NonNull
  public final HSingTextXView valueTwo;

  @NonNull
  public final HSingTextXView extraText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerDivider;

  /**
   * Thirty-one view arguments follow _localFieldCount, many in runs of one type: five
   * ConstraintLayout, ten ImageView and several HSingTextXView. A reordering that keeps types
   * aligned still compiles yet wires views to the wrong fields, so match each argument to the
   * field of the same name.
   */
  protected MainPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
      ConstraintLayout leftLayout, ConstraintLayout rightLayout, EditText inputText,
      HSingTextXView titleView, View dividerView, HSingTextXView subtitleView, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
      ImageView imageSix, ImageView imageSeven, ImageView imageEight, ImageView imageNine,
      ImageView imageTen, LinearLayout contentLayout, RelativeLayout overlayLayout,
      View bottomDivider, HSingTextXView labelOne, HSingTextXView labelTwo,
      HSingTextXView labelThree, TextView captionText, HSingTextXView valueOne,
      HSingTextXView valueTwo, HSingTextXView extraText, TextView footerText, View footerDivider) {
    // _localFieldCount passes straight to the base class, and the view fields are assigned only
    // after super returns, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.inputText = inputText;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.bottomDivider = bottomDivider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.captionText = captionText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.extraText = extraText;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
  }
}
