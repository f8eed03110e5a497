/*
 * Holds typed references to the three child views of the view_wealth_icon layout, an icon image, a
 * stroked text and a value text, and inflates that layout into a binding. The inflate overload
 * without a component supplies the default binding component to the overload that takes one. That
 * overload passes the layout resource to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.StrokeTextView;

public abstract class WealthIconBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final StrokeTextView strokeText;
    public final HSingTextXView valueText;

    /**
     * Stores the located views. A concrete subclass calls this after finding them in the inflated
     * hierarchy.
     */
    protected WealthIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, StrokeTextView strokeText, HSingTextXView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.strokeText = strokeText;
        this.valueText = valueText;
    }

    public static WealthIconBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WealthIconBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // root may supply layout params, and when attachToRoot is true the inflated view is also
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_wealth_icon, root, attachToRoot, component);
    }

}
