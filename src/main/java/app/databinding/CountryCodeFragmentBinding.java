/*
 * Binds the fr_country_code layout: four of its views become final fields, and a click listener
 * enters through the abstract setClickHandler. A subclass implements setClickHandler and decides
 * which views receive the listener, and the protected clickListener field is available to hold it.
 * inflate uses the default binding component and delegates to inflateInternal, which inflates the
 * layout and casts the result. A caller inflates first and then calls setClickHandler on the
 * returned instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class CountryCodeFragmentBinding extends ViewDataBinding {
  // views
  public final  android.widget.ImageView imageView;
  public final  android.widget.LinearLayout linearLayout;
  public final  com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView countryList;
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView footerView;
  // listeners
  protected View.OnClickListener clickListener;

  /**
   * Stores the image, the row container, the height-limited country list and the footer text
   * exactly as passed by the subclass.
   */
  protected CountryCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView imageView, android.widget.LinearLayout linearLayout
    , com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView countryList
    , com.fensalin.singlite.deprecate.views.HSingTextXView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.countryList = countryList;
    this.footerView = footerView;
  }
  //getters and abstract setters
  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public static CountryCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered, and in that case the layout is
    // bound without custom adapters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryCodeFragmentBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casting assumes the binding produced for fr_country_code is this class or one of its
    // subclasses; otherwise it throws ClassCastException.
    return (CountryCodeFragmentBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.fr_country_code, root, attachToRoot, component)
        ;
  }
}
