/*
 * Holds six views of a toolbar screen with a paged body as final fields: a title text, a
 * MagicIndicator tab strip, a content layout, a Toolbar, a list and a ViewPager2. A click listener
 * enters through the abstract setClickHandler, implemented by a subclass, and the protected
 * clickListener field is available to store it. There is no inflate method, so instances come only
 * from a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
  // views
  public final  com.fensalin.singlite.deprecate.views.HSingTextXView titleView;
  public final  net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
  public final  androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public final  androidx.appcompat.widget.Toolbar toolbar;
  public final  androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * ViewPager2 shows nothing until an adapter is set on it, and linking it to the indicator is
   * left to the caller.
   */
  public final  androidx.viewpager2.widget.ViewPager2 viewPager;
  // listeners
  protected View.OnClickListener clickListener;

  /**
   * The six views are stored in declaration order, with the base constructor running first to
   * register the root.
   */
  protected ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.fensalin.singlite.deprecate.views.HSingTextXView titleView
    , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
    , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    , androidx.appcompat.widget.Toolbar toolbar
    , androidx.recyclerview.widget.RecyclerView recyclerView
    , androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.magicIndicator = magicIndicator;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }
  //getters and abstract setters
  public abstract void setClickHandler(View.OnClickListener clickHandler);

}
