/*
 * Abstract binding for the information fragment layout, holding its avatar, gender and level
 * images, notification tip row, photo frame and two texts. Callers create it through the static
 * inflate methods, which inflate R.layout.fr_information and cast the resulting binding to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class InformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final LinearLayout llNotificationTip;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView tvOpen;

  protected InformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView genderImage, ImageView levelImage, LinearLayout llNotificationTip,
      FrameLayout photoFrame, HSingTextXView nameText, HSingTextXView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.genderImage = genderImage;
    this.levelImage = levelImage;
    this.llNotificationTip = llNotificationTip;
    this.photoFrame = photoFrame;
    this.nameText = nameText;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component returned by g_2.g() and delegates to the two-argument overload.
    return inflate(inflater, g_2.g());
  }

  @Deprecated
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy; the cast throws ClassCastException if the layout's
    // binding is not this type.
    return (InformationFragmentBinding) inflateInternal(inflater, R.layout.fr_information, null, false, bindingComponent);
  }
}
