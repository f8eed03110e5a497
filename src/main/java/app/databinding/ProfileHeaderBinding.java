/*
 * Holds three typed view references for a profile header: a RoundButton, a HeadPortraitView and a
 * name text. With no factory or listener, only a concrete subclass's call to the protected
 * constructor sets them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton submitButton;

  @NonNull
  public final HeadPortraitView avatarView;

  @NonNull
  public final HSingTextXView nameText;

  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton submitButton, HeadPortraitView avatarView, HSingTextXView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.avatarView = avatarView;
    this.nameText = nameText;
  }
}
