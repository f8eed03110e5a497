/*
 * Holds the home screen's navigation view, center action button and ViewPager2 pager. It offers no
 * inflate or bind helper, so it is obtained only through a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fensalin.singlite.deprecate.views.RoundButton;
import com.fensalin.singlite.function.launch.ui.HomeNavigationView;

public abstract class HomeNavigationBinding extends ViewDataBinding {
    public final HomeNavigationView navigationView;
    public final RoundButton actionButton;
    public final ViewPager2 pager;

    /**
     * customTabView becomes navigationView, centerButton becomes actionButton and viewPager
     * becomes pager.
     */
    protected HomeNavigationBinding(Object bindingComponent, View root, int localFieldCount,
                                    HomeNavigationView customTabView, RoundButton centerButton, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.navigationView = customTabView;
        this.actionButton = centerButton;
        this.pager = viewPager;
    }


}
