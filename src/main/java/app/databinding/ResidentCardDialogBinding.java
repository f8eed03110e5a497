/*
 * Abstract binding for the resident card dialog, holding a card image and a close text. The static
 * inflate methods inflate R.layout.dialog_resident_card into an optional parent and cast the
 * result, while the abstract setClickHandler lets a subclass accept a click listener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ResidentCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final HSingTextXView closeText;

  /**
   * Not assigned in this class.
   */
  protected OnClickListener clickHandler;

  protected ResidentCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, HSingTextXView closeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.closeText = closeText;
  }

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @NonNull
  public static ResidentCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component from g_2.g() and forwards the rest.
    return inflate(inflater, root, attachToRoot, g_2.g());
  }

  @Deprecated
  public static ResidentCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the layout resolves to a different binding class.
    return (ResidentCardDialogBinding) inflateInternal(inflater, R.layout.dialog_resident_card, root, attachToRoot, bindingComponent);
  }
}
