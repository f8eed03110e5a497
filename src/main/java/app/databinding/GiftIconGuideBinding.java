/*
 * Abstract binding for the gift icon guide dialog layout. It exposes the root ConstraintLayout and
 * the icon image, and holds a bindable click handler that a concrete subclass must set through
 * setClickHandler. The inflate helpers pass the parent and attach flag straight to the library
 * inflater and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class GiftIconGuideBinding extends ViewDataBinding {

    @Bindable
    protected OnClickListener clickHandler;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    protected GiftIconGuideBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    /**
     * Abstract, so each concrete binding decides how the handler reaches its views.
     */
    public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

    @NonNull
    public static GiftIconGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use inflate(inflater, root, attachToRoot) instead!
     */
    @Deprecated
    @NonNull
    public static GiftIconGuideBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. With root null it stays
        // detached and its layout_ attributes are ignored.
        return (GiftIconGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_icon_guide, root,
                attachToRoot, bindingComponent);
    }
}
