/*
 * Holds a typed reference to the one ImageView of the item_banner layout and turns an already
 * inflated view into that binding, with bind passing the default binding component to
 * bindWithComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class BannerItemBinding extends ViewDataBinding {

    public final ImageView image;

    protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @Deprecated
    public static BannerItemBinding bindWithComponent(View view,
            Object bindingComponent) {
        // The cast throws ClassCastException if the view was laid out from a layout whose binding
        // is of another class.
        return (BannerItemBinding) bind(bindingComponent, view, R.layout.item_banner);
    }

    public static BannerItemBinding bind(View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
