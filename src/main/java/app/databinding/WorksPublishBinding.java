/*
 * Abstract binding holding thirteen views of one layout: a barrier, three constraint-layout
 * groups, two images, a progress bar and six text views. It also holds a protected click listener.
 * Concrete subclasses fill the views through the constructor and implement setClickListener. The
 * static inflate methods build the binding from R.layout.layout_works_publish.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

@SuppressWarnings("unchecked")
public abstract class WorksPublishBinding extends ViewDataBinding {

  public final Barrier barrier;

  /**
   * A Group draws nothing itself. It controls the visibility of the views it references.
   */
  public final Group firstGroup;

  public final Group secondGroup;

  public final Group thirdGroup;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ProgressBar progressBar;

  public final HSingTextXView firstText;

  public final HSingTextXView secondText;

  public final HSingTextXView thirdText;

  public final HSingTextXView fourthText;

  public final HSingTextXView fifthText;

  public final HSingTextXView sixthText;

  /**
   * Protected so the concrete subclass can keep the listener. It is null until assigned.
   */
  protected View.OnClickListener mClickListener;

  protected WorksPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Group firstGroup, Group secondGroup, Group thirdGroup, ImageView firstImage,
      ImageView secondImage, ProgressBar progressBar, HSingTextXView firstText,
      HSingTextXView secondText, HSingTextXView thirdText, HSingTextXView fourthText,
      HSingTextXView fifthText, HSingTextXView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static WorksPublishBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorksPublishBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only sized against it.
    return ViewDataBinding.<WorksPublishBinding>inflateInternal(inflater, R.layout.layout_works_publish, root, attachToRoot, component);
  }
}
