/*
 * Abstract binding for the dialog_fish_guide layout, exposing four image views and five text views
 * plus a click-listener variable held in a protected field. Callers get an instance through
 * inflate, which delegates to ViewDataBinding.inflateInternal with that layout resource. The
 * constructor passes the binding component, root and local field count to ViewDataBinding before
 * storing each view, and setClickListener is left for a subclass to implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FishGuideDialogBinding extends ViewDataBinding {
  /**
   * Listener for the setClickListener variable, protected so a subclass can store and read it.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView subtitleText;

  @NonNull
  public final HSingTextXView priceText;

  @NonNull
  public final HSingTextXView tagText;

  @NonNull
  public final HSingTextXView countText;

  protected FishGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, ImageView badgeIcon, ImageView avatarIcon,
      HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView priceText,
      HSingTextXView tagText, HSingTextXView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.badgeIcon = badgeIcon;
    this.avatarIcon = avatarIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.countText = countText;
  }

  /**
   * Abstract: how the listener is stored and whether a rebind follows is decided by the subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FishGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FishGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_fish_guide, adds it to root only when attachToRoot
    // is true, and returns the binding mapped to that layout as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fish_guide, root, attachToRoot, component);
  }
}
