/*
 * Typed holder for dialog_notice_filter: six views as public final fields, set once in the
 * constructor, plus inflate factories that create the view tree and its binding in one call. The
 * three-argument inflate supplies the default binding component and hands off to the four-argument
 * form, which passes the layout id to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

/** Binding base for NoticeMenuBinding: the views NoticeMenuBinding maps, in the generated field order. */
public abstract class NoticeFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llParent;

  @NonNull
  public final com.fensalin.singlite.deprecate.views.HSingTextXView filterAllText;

  @NonNull
  public final com.fensalin.singlite.deprecate.views.HSingTextXView filterHotText;

  @NonNull
  public final com.fensalin.singlite.deprecate.views.HSingTextXView filterNewText;

  @NonNull
  public final com.fensalin.singlite.deprecate.views.HSingTextXView filterOldText;

  @NonNull
  public final android.view.View vCancel;

  /**
   * Views are stored in parameter order, so a subclass must pass them in that order.
   */
  protected NoticeFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llParent,
      com.fensalin.singlite.deprecate.views.HSingTextXView filterAllText,
      com.fensalin.singlite.deprecate.views.HSingTextXView filterHotText,
      com.fensalin.singlite.deprecate.views.HSingTextXView filterNewText,
      com.fensalin.singlite.deprecate.views.HSingTextXView filterOldText,
      android.view.View vCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.filterAllText = filterAllText;
    this.filterHotText = filterHotText;
    this.filterNewText = filterNewText;
    this.filterOldText = filterOldText;
    this.vCancel = vCancel;
  }

  @NonNull
  public static NoticeFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it; root may be null. The concrete type returned is the binding registered for
    // dialog_notice_filter.
    return ViewDataBinding.<NoticeFilterDialogBinding>inflateInternal(inflater, R.layout.dialog_notice_filter, root, attachToRoot, component);
  }
}
