/*
 * Abstract base for a dialog layout. It keeps four view references as final fields and a click
 * listener field for subclasses. It inflates R.layout.dialog_first_recharge_award through the data
 * binding helper, so callers get the concrete subclass typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FirstRechargeAwardDialogBinding extends ViewDataBinding {

    /**
     * Set only by subclasses through setClickListener; this class never reads it.
     */
    protected View.OnClickListener mClickListener;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HSingTextXView titleView;
    @NonNull
    public final View bottomView;

    protected FirstRechargeAwardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RecyclerView recyclerView, HSingTextXView titleView
        , View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.bottomView = bottomView;
    }

    @NonNull
    public static FirstRechargeAwardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set in DataBindingUtil, which is null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FirstRechargeAwardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return inflateInternal(inflater, R.layout.dialog_first_recharge_award, root, attachToRoot, component);
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
