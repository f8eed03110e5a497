/*
 * Holds the views of an image grid layout as final fields: a Guideline, an icon, three
 * RoundImageView1 images, a badge and three labels. It also keeps a bindable click listener that
 * subclasses set through the abstract setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public abstract class ImageGridBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline draws nothing. It only gives other views a position to constrain
   * against.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundImageView1 avatar1;

  @NonNull
  public final RoundImageView1 avatar2;

  @NonNull
  public final RoundImageView1 avatar3;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final HSingTextXView label1;

  @NonNull
  public final HSingTextXView label2;

  @NonNull
  public final HSingTextXView label3;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * avatar1 to avatar3 and label1 to label3 are each three parameters of one type, told apart only
   * by position. Reordering them compiles but stores the wrong view in each field.
   */
  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView icon, RoundImageView1 avatar1, RoundImageView1 avatar2,
      RoundImageView1 avatar3, ImageView badge, HSingTextXView label1, HSingTextXView label2,
      HSingTextXView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.icon = icon;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.badge = badge;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
