/*
 * Binds the pop_room_bulletin layout, exposing a root ConstraintLayout, a title text and a content
 * text. Its one factory is the deprecated two-argument inflate, so callers pass a binding
 * component themselves, for instance DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RoomBulletinPopupBinding extends ViewDataBinding {
  public final HSingTextXView contentText;

  public final ConstraintLayout rootLayout;

  public final HSingTextXView titleText;

  protected RoomBulletinPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HSingTextXView titleText, HSingTextXView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Deprecated
  public static RoomBulletinPopupBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to
    // whatever hosts it.
    return (RoomBulletinPopupBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.pop_room_bulletin, null, false, component);
  }
}
