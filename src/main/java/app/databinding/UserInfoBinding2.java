/*
 * Holds an avatar view and a nickname text view for a user-info layout. The constructor only
 * stores the two views it receives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.UserNickTextView;

public abstract class UserInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final HeadPortraitView avatarView;

  @NonNull
  public final UserNickTextView nickView;

  protected UserInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HeadPortraitView avatarView, UserNickTextView nickView) {
    // Binds no variables. The two views are the whole state of this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nickView = nickView;
  }
}
