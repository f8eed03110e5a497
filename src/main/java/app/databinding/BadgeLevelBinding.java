/*
 * Wraps an existing item_badge_level view in a binding that holds its badge icon and a point view.
 * The one-argument bind fills in the default binding component, and the deprecated form casts what
 * ViewDataBinding.bind returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class BadgeLevelBinding extends ViewDataBinding {
    public final View vPoint;
    public final ImageView badgeIcon;

    public static BadgeLevelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BadgeLevelBinding bind(View view, Object obj) {
        return (BadgeLevelBinding) ViewDataBinding.bind(obj, view, R.layout.item_badge_level);
    }

    /**
     * The ImageView comes before the plain View, and they land in badgeIcon and vPoint
     * respectively.
     */
    protected BadgeLevelBinding(Object obj, View view, int i, ImageView imageView, View view2) {
        super(obj, view, i);
        this.badgeIcon = imageView;
        this.vPoint = view2;
    }
}
