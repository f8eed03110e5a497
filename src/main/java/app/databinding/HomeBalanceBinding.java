/*
 * Abstract binding for the view_home_balance layout that exposes two matching groups, each of a
 * LinearLayout, a text and two images, and leaves click listener wiring to a subclass. inflate
 * builds the view hierarchy and its binding in one call, using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class HomeBalanceBinding extends ViewDataBinding {

    /**
     * Null unless a subclass setClickListener stores one; nothing in this class reads it.
     */
    protected View.OnClickListener clickListener;

    public final LinearLayout llLebi;

    public final HSingTextXView leftText;

    public final ImageView iconOne;

    public final ImageView ivRecharge;

    public final LinearLayout llDiamond;

    public final HSingTextXView rightText;

    public final ImageView iconTwo;

    public final ImageView ivRechargeDiamond;

    /**
     * Parameters are grouped by type, not in field order, so the four ImageView, two LinearLayout
     * and two HSingTextXView arguments can each be swapped without a compile error.
     */
    protected HomeBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconOne, ImageView iconTwo, ImageView ivRecharge, ImageView ivRechargeDiamond,
            LinearLayout llLebi, LinearLayout llDiamond, HSingTextXView leftText,
            HSingTextXView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.ivRecharge = ivRecharge;
        this.ivRechargeDiamond = ivRechargeDiamond;
        this.llLebi = llLebi;
        this.llDiamond = llDiamond;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    @Deprecated
    public static HomeBalanceBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout, adding it to root when attachToRoot is true, and
        // returns its binding; the cast throws ClassCastException if the layout binds to another
        // class.
        return (HomeBalanceBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.view_home_balance, root, attachToRoot, component);
    }

    public static HomeBalanceBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
