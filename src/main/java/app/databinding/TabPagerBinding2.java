/*
 * Holds the views of a tabbed pager screen: a content FrameLayout, three LinearLayout bars, a
 * SpaceTabLayout2 tab strip, a title, a divider and an RTLSupportViewPager. It declares no
 * listener, variable or factory, so it is reached only through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;
import com.fensalin.singlite.deprecate.views.spacetablayout.SpaceTabLayout2;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final FrameLayout contentContainer;
    public final LinearLayout topBar;
    public final LinearLayout bottomBar;
    public final LinearLayout sideBar;
    public final SpaceTabLayout2 tabLayout;
    public final HSingTextXView titleText;
    public final View divider;

    public final RTLSupportViewPager viewPager;

    /**
     * linearLayout0, linearLayout1 and linearLayout2 map to topBar, bottomBar and sideBar in that
     * order. They share a type, so a misordered call still compiles.
     */
    protected TabPagerBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout,
                               LinearLayout linearLayout0, LinearLayout linearLayout1, LinearLayout linearLayout2,
                               SpaceTabLayout2 tabLayout, HSingTextXView textView, View divider, RTLSupportViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = frameLayout;
        this.topBar = linearLayout0;
        this.bottomBar = linearLayout1;
        this.sideBar = linearLayout2;
        this.tabLayout = tabLayout;
        this.titleText = textView;
        this.divider = divider;
        this.viewPager = viewPager;
    }


}
