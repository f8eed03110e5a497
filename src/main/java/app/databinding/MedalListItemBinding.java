/*
 * Base class for a medal list row that holds its root layout, medal image, description text and
 * divider as public final views. A subclass constructor fills them once, and the class declares no
 * listener fields or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class MedalListItemBinding extends ViewDataBinding {

  public final ConstraintLayout clRoot;

  public final ImageView ivMedal;

  public final HSingTextXView tvDesc;

  public final View divider;

  protected MedalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivMedal, HSingTextXView tvDesc, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivMedal = ivMedal;
    this.tvDesc = tvDesc;
    this.divider = divider;
  }
}
