/*
 * Abstract binding for the fr_room_ban_list layout, holding an image, a list, a NoDataView2 and
 * two texts, and leaving click listener wiring to a subclass through setClickListener. inflate
 * builds the layout and binding together using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class RoomBanListBinding extends ViewDataBinding {

    /**
     * Null until a subclass stores a listener; this class never reads it.
     */
    protected View.OnClickListener clickListener;

    public final ImageView image;

    public final HSingTextXView tvTip;

    public final RecyclerView list;

    public final NoDataView2 noData;

    public final HSingTextXView footerText;

    /**
     * Parameter order differs from field order: noData comes before list, and tvTip before
     * footerText. Both text views share a type, so swapping them still compiles.
     */
    protected RoomBanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, NoDataView2 noData, RecyclerView list, HSingTextXView tvTip,
            HSingTextXView footerText
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvTip = tvTip;
        this.noData = noData;
        this.list = list;
        this.footerText = footerText;
    }

    /**
     * Abstract, so the subclass decides which of these views get the listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    @Deprecated
    public static RoomBanListBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding of the inflated fr_room_ban_list layout, attached to
        // root only when attachToRoot is true; the cast throws ClassCastException if that binding
        // is of another class.
        return (RoomBanListBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.fr_room_ban_list, root, attachToRoot, component);
    }

    public static RoomBanListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
