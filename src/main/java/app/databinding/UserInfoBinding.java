/*
 * Holds typed references to a user info block: two round images, a tag row, name, id, nick, level
 * and sign texts. The constructor stores each view in a final field; there is no factory or
 * bindable variable, so a concrete subclass builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.UserNickTextView;

public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView1 avatar;

  @NonNull
  public final RoundImageView1 frameAvatar;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView idText;

  @NonNull
  public final UserNickTextView nickText;

  @NonNull
  public final HSingTextXView levelText;

  @NonNull
  public final HSingTextXView signText;

  /**
   * avatar and frameAvatar are both RoundImageView1, and four texts are HSingTextXView, so a
   * swapped pair compiles but binds the wrong view; argument order must follow the list exactly.
   */
  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView1 avatar, RoundImageView1 frameAvatar, LinearLayout tagLayout,
      HSingTextXView nameText, HSingTextXView idText, UserNickTextView nickText,
      HSingTextXView levelText, HSingTextXView signText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.frameAvatar = frameAvatar;
    this.tagLayout = tagLayout;
    this.nameText = nameText;
    this.idText = idText;
    this.nickText = nickText;
    this.levelText = levelText;
    this.signText = signText;
  }
}
