/*
 * Binds the fr_lang_selector layout, exposing an image, a title and a cancel text, a divider, the
 * langList RecyclerView and a NoDataView2 named emptyView. inflate adds the default binding
 * component and defers to the deprecated overload, which calls inflateInternal and casts. A single
 * click listener is the one bindable value, set through the abstract setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class LangSelectorBinding extends ViewDataBinding {
  public final View divider;

  public final NoDataView2 emptyView;

  public final ImageView image;

  public final RecyclerView langList;

  public final HSingTextXView cancelView;

  public final HSingTextXView titleView;

  /**
   * Protected and not final, unlike the views, so a subclass implementing setClickListener can
   * keep the listener here.
   */
  protected View.OnClickListener clickListener;

  protected LangSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView langList, HSingTextXView titleView, HSingTextXView cancelView,
      View divider, NoDataView2 emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.langList = langList;
    this.titleView = titleView;
    this.cancelView = cancelView;
    this.divider = divider;
    this.emptyView = emptyView;
  }

  /**
   * Abstract, so how the listener reaches the views is left to the concrete binding.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public static LangSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LangSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding tied to fr_lang_selector.
    return (LangSelectorBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fr_lang_selector, root, attachToRoot, component);
  }
}
