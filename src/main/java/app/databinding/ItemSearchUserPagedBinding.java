/*
 * Binds an existing item_search_user_paged view: an avatar, four text fields and a nickname view.
 * bind wraps ViewDataBinding.bind with this layout id and casts the result. The one-argument form
 * adds the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.UserNickTextView;

public abstract class ItemSearchUserPagedBinding extends ViewDataBinding {
    public final HeadPortraitView avatar;
    public final HSingTextXView firstText;
    public final HSingTextXView secondText;
    public final HSingTextXView thirdText;
    public final HSingTextXView fourthText;
    public final UserNickTextView nickText;

    /**
     * Parameter names differ from the fields: followText becomes firstText, red becomes
     * secondText, fansText becomes thirdText and dataText becomes fourthText. All four share one
     * type, so the compiler does not check their order.
     */
    protected ItemSearchUserPagedBinding(Object bindingComponent, View root, int localFieldCount,
                                         HeadPortraitView avatar, HSingTextXView followText, HSingTextXView red,
                                         HSingTextXView fansText, HSingTextXView dataText, UserNickTextView nickText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.firstText = followText;
        this.secondText = red;
        this.thirdText = fansText;
        this.fourthText = dataText;
        this.nickText = nickText;
    }

    @Deprecated
    public static ItemSearchUserPagedBinding bind(View view, Object component) {
        return (ItemSearchUserPagedBinding) ViewDataBinding.bind(component, view, R.layout.item_search_user_paged);
    }

    public static ItemSearchUserPagedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


}
