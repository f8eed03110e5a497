package app.databinding;

import android.view.View;

import com.fensalin.singlite.deprecate.views.ViewPagerFixed;

/**
 * Abstract base that holds one ViewPagerFixed as a public final field, assigned once by the
 * constructor.
 */
public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {
  public final ViewPagerFixed pager;

  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerFixed pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
