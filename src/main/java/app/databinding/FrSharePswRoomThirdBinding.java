/*
 * Exposes the views of the fr_share_psw_room_third layout as final fields: three images, a list
 * and four text views under a constrained root. It also declares a click-listener variable whose
 * setter the concrete subclass implements. inflate adds the default binding component and
 * delegates to inflateInternal with the layout id. The constructor stores each supplied view
 * exactly once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public abstract class FrSharePswRoomThirdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HSingTextXView textOne;

  @NonNull
  public final HSingTextXView textTwo;

  @NonNull
  public final HSingTextXView textThree;

  @NonNull
  public final HSingTextXView textFour;

  /**
   * Protected so the concrete binding can read the listener passed to setClickListener.
   */
  protected OnClickListener clickListener;

  /**
   * The arguments go to the same-named fields by position. imageOne to imageThree and textOne to
   * textFour share types, so a swap within either group still compiles but mislabels those views.
   */
  protected FrSharePswRoomThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      RecyclerView recyclerView, HSingTextXView textOne, HSingTextXView textTwo,
      HSingTextXView textThree, HSingTextXView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  /**
   * Implemented by the concrete binding; the annotation allows a null listener.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static FrSharePswRoomThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component; when attachToRoot is false, root only provides layout
    // params and the caller attaches the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrSharePswRoomThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through unchanged, with the fr_share_psw_room_third layout id, to
    // inflateInternal, which builds the concrete binding.
    return ViewDataBinding.<FrSharePswRoomThirdBinding>inflateInternal(inflater, R.layout.fr_share_psw_room_third, root, attachToRoot, component);
  }
}
