/*
 * Typed holder for the six views of item_online_audience, with factories that inflate the layout
 * and return its binding. inflate supplies the default binding component and hands off to
 * inflateWithComponent, which calls ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.RoundButton;

/**
 * Binding for R.layout.item_online_audience: an avatar, the nick (statusText), the hot count
 * (nameText) and the invite button.
 */
public abstract class OnlineAudienceItemBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final RoundButton btnInvite;

    public final ImageView iv;

    public final HeadPortraitView avatar;

    public final HSingTextXView nameText;

    public final HSingTextXView statusText;

    /**
     * Views are stored by position, so subclasses must pass them in this order.
     */
    protected OnlineAudienceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
             Barrier barrier, RoundButton btnInvite, ImageView iv, HeadPortraitView avatar,
             HSingTextXView nameText, HSingTextXView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnInvite = btnInvite;
        this.iv = iv;
        this.avatar = avatar;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Deprecated
    public static OnlineAudienceItemBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding registered for item_online_audience extends this
        // class. root may be null when attachToRoot is false.
        return (OnlineAudienceItemBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.item_online_audience, root, attachToRoot, component);
    }

    public static OnlineAudienceItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Fetches the default component so callers need not pass one; it may be null.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
