/*
 * Inflates a layout through data binding and keeps its three views (a title, a tab indicator and a
 * pager) as final fields. The only factory is the deprecated inflate, which takes an explicit
 * component and never attaches the result to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the dialog_oblerex_sound_effect layout, which holds a title, a tab indicator and a
 * ViewPager.
 */
public abstract class DialogOblerexSoundEffectBinding extends ViewDataBinding {
  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Stores the three views located by the inflater, in this positional order. The body does no
   * checks.
   */
  protected DialogOblerexSoundEffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HSingTextXView titleText, MagicIndicator tabIndicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tabIndicator = tabIndicator;
    this.pager = pager;
  }

  /**
   * Passes a null parent and attachToRoot false. The root's layout attributes therefore have no
   * parent to resolve against, and the caller must place getRoot() somewhere itself.
   */
  @NonNull
  @Deprecated
  public static DialogOblerexSoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_oblerex_sound_effect, null, false, component);
  }
}
