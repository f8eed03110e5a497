/*
 * Binding for a shown-gift item, exposing a gift thumbnail and name, a current count, the sender's
 * header, name and coins, a coin icon and two ConstraintLayout containers. inflate fills in the
 * default binding component and delegates to the deprecated inflateWithComponent, which inflates
 * R.layout.item_showgift and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class ShowGiftBinding extends ViewDataBinding {
    public final ImageView coinIcon;
    public final HSingTextXView currentCount;
    public final HSingTextXView giftName;
    /**
     * This public field is stored apart from the _root passed to super, which getRoot() returns,
     * so the two are separate references.
     */
    public final ConstraintLayout root;
    public final HSingTextXView sendCoins;
    public final HeadPortraitView sendHeader;
    public final HSingTextXView sendName;
    public final ConstraintLayout sendRoot;
    public final ImageView thumbnail;

    @Deprecated
    public static ShowGiftBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ShowGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_showgift, parent, attachToParent, component);
    }

    public static ShowGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * sendRoot and root are both ConstraintLayout, and four arguments are HSingTextXView. Swapping
     * same-typed arguments compiles but binds the wrong views, so match them by name.
     */
    protected ShowGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, HSingTextXView currentCount, ImageView coinIcon, HSingTextXView giftName, ImageView thumbnail, HSingTextXView sendCoins, HeadPortraitView sendHeader, ConstraintLayout sendRoot, HSingTextXView sendName, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentCount = currentCount;
        this.coinIcon = coinIcon;
        this.giftName = giftName;
        this.thumbnail = thumbnail;
        this.sendCoins = sendCoins;
        this.sendHeader = sendHeader;
        this.sendRoot = sendRoot;
        this.sendName = sendName;
        this.root = root;
    }
}
