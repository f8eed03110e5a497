/*
 * Abstract binding for the item_invite_seat layout, holding two RoundButtons, a HeadPortraitView
 * and a name text; inflate builds the layout and binding together through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class InviteSeatItemBinding extends ViewDataBinding {

    public final RoundButton firstButton;

    public final HeadPortraitView avatar;

    public final HSingTextXView nameText;

    public final RoundButton secondButton;

    /**
     * Both RoundButton parameters share a type, so passing them in swapped order compiles but
     * gives firstButton and secondButton each other's view.
     */
    protected InviteSeatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
             RoundButton firstButton, HeadPortraitView avatar, HSingTextXView nameText,
             RoundButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.avatar = avatar;
        this.nameText = nameText;
        this.secondButton = secondButton;
    }

    @Deprecated
    public static InviteSeatItemBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the new view is added to root; the cast throws ClassCastException
        // if the layout binds to another class.
        return (InviteSeatItemBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_seat, root, attachToRoot, component);
    }

    public static InviteSeatItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
