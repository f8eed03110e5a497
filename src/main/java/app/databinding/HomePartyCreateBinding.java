/*
 * Binds an already-inflated item_home_party_create view, exposing its icon and a background view.
 * The one-argument bind fills in the default binding component, and the deprecated two-argument
 * form does the lookup and cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class HomePartyCreateBinding extends ViewDataBinding {
    public final View background;
    public final ImageView icon;

    public static HomePartyCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePartyCreateBinding bind(View view, Object obj) {
        return (HomePartyCreateBinding) ViewDataBinding.bind(obj, view, R.layout.item_home_party_create);
    }

    /**
     * The ImageView argument goes to icon and the plain View to background.
     */
    protected HomePartyCreateBinding(Object obj, View view, int i, ImageView imageView, View view2) {
        super(obj, view, i);
        this.icon = imageView;
        this.background = view2;
    }
}
