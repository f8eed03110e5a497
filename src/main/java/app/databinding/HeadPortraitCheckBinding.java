/*
 * Holds typed references to a check box, an avatar view and two text views of one row layout. The
 * constructor stores each in a final field; there is no factory and no bindable variable, so a
 * concrete subclass creates and fills it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class HeadPortraitCheckBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final HeadPortraitView avatar;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView idText;

  protected HeadPortraitCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, HeadPortraitView avatar, HSingTextXView nameText, HSingTextXView idText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.avatar = avatar;
    this.nameText = nameText;
    this.idText = idText;
  }
}
