/*
 * Holds typed references to the five child views of the view_config_game layout, and inflates that
 * layout into a binding. The inflate overload without a component passes the library's default
 * binding component to the overload that takes one. That overload hands the layout resource to
 * ViewDataBinding.inflateInternal. Because the class is abstract, a concrete subclass supplies the
 * located views through the protected constructor.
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
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.home.view.PortraitAnimLayout;

public abstract class ConfigGameBinding extends ViewDataBinding {
    public final ImageView ivAnim;
    public final RoundImageView1 avatarView;
    public final HSingTextXView tvOnlineTip;
    public final View dividerView;
    public final PortraitAnimLayout vMembers;

    /**
     * Stores each view it is given in a final field. The super call passes the binding component,
     * the root view and the count of observed local fields to ViewDataBinding.
     */
    protected ConfigGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAnim, RoundImageView1 avatarView, HSingTextXView tvOnlineTip, View dividerView,
        PortraitAnimLayout vMembers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnim = ivAnim;
        this.avatarView = avatarView;
        this.tvOnlineTip = tvOnlineTip;
        this.dividerView = dividerView;
        this.vMembers = vMembers;
    }

    public static ConfigGameBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigGameBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // As with LayoutInflater, root may supply layout params, and attachToRoot decides whether
        // the inflated layout is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_config_game, root, attachToRoot, component);
    }

}
