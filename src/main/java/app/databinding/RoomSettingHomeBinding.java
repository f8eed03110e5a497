/*
 * Binds the fr_room_setting_home layout, exposing back and avatar images, several ConstraintLayout
 * sections, a run of HSingTextXView rows and four more background or tip views as final fields. A
 * caller gets an instance from inflate, which supplies the default binding component. The caller
 * then passes one View.OnClickListener through the abstract setClickListener, which a subclass
 * implements. All view references are fixed in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RoomSettingHomeBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView backImage;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout lyAdmin;

  public final ConstraintLayout sectionLayout2;

  public final ConstraintLayout sectionLayout3;

  public final HSingTextXView item10Text;

  public final HSingTextXView item11Text;

  public final HSingTextXView item12Text;

  public final HSingTextXView item13Text;

  public final HSingTextXView item14Text;

  public final HSingTextXView item15Text;

  /**
   * The text rows are item1Text and item4Text to item15Text; in the constructor the second and
   * third text positions are tvAdminCount and tvChangeCover.
   */
  public final HSingTextXView item1Text;

  public final HSingTextXView tvAdminCount;

  public final HSingTextXView tvChangeCover;

  public final HSingTextXView item4Text;

  public final HSingTextXView item5Text;

  public final HSingTextXView item6Text;

  public final HSingTextXView item7Text;

  public final HSingTextXView item8Text;

  public final HSingTextXView item9Text;

  /**
   * Typed as LinearLayout while vPermissionBg, vReadTip and vUserSettingBg are plain View, so only
   * this one takes LinearLayout calls without a cast.
   */
  public final LinearLayout vBaseInfoBg;

  public final View vPermissionBg;

  public final View vReadTip;

  public final View vUserSettingBg;

  /**
   * The only field here that is not final, so a subclass can assign it after construction.
   */
  protected View.OnClickListener clickListener;

  /**
   * Twenty-six views arrive positionally. The item texts are all HSingTextXView and the sections
   * are all ConstraintLayout, so a shifted argument compiles silently and puts, for example,
   * item2's view under tvChangeCover. Keep this order in step with the subclass call.
   */
  protected RoomSettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backImage, ImageView avatarImage,
      ConstraintLayout lyAdmin, ConstraintLayout sectionLayout2,
      ConstraintLayout sectionLayout3, HSingTextXView item1Text, HSingTextXView tvAdminCount,
      HSingTextXView tvChangeCover, HSingTextXView item4Text, HSingTextXView item5Text,
      HSingTextXView item6Text, HSingTextXView item7Text, HSingTextXView item8Text,
      HSingTextXView item9Text, HSingTextXView item10Text, HSingTextXView item11Text,
      HSingTextXView item12Text, HSingTextXView item13Text, HSingTextXView item14Text,
      HSingTextXView item15Text, LinearLayout vBaseInfoBg, View vPermissionBg, View vReadTip,
      View vUserSettingBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.lyAdmin = lyAdmin;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.item1Text = item1Text;
    this.tvAdminCount = tvAdminCount;
    this.tvChangeCover = tvChangeCover;
    this.item4Text = item4Text;
    this.item5Text = item5Text;
    this.item6Text = item6Text;
    this.item7Text = item7Text;
    this.item8Text = item8Text;
    this.item9Text = item9Text;
    this.item10Text = item10Text;
    this.item11Text = item11Text;
    this.item12Text = item12Text;
    this.item13Text = item13Text;
    this.item14Text = item14Text;
    this.item15Text = item15Text;
    this.vBaseInfoBg = vBaseInfoBg;
    this.vPermissionBg = vPermissionBg;
    this.vReadTip = vReadTip;
    this.vUserSettingBg = vUserSettingBg;
  }

  /**
   * One listener serves the whole binding rather than one per view; how it is attached is up to
   * the subclass.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public static RoomSettingHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Bindings made here use whatever component was last set on DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomSettingHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // R is written with its full package because this file does not import it.
    return (RoomSettingHomeBinding) ViewDataBinding.inflateInternal(inflater,
        com.fensalin.joyparty.R.layout.fr_room_setting_home, root, attachToRoot, component);
  }
}
