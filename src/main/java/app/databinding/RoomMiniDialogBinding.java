/*
 * Abstract base for a dialog layout with confirm and cancel RoundButtons, an image, a divider, and
 * title and content text views, all final fields. Static inflate methods load
 * R.layout.dialog_room_mini and return the binding typed as this class. setClickListener is left
 * to the subclass, which inherits mClickListener.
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

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class RoomMiniDialogBinding extends ViewDataBinding {

    /**
     * Only subclasses write it; this class never reads it.
     */
    protected View.OnClickListener mClickListener;

    @NonNull
    public final RoundButton confirmButton;
    @NonNull
    public final RoundButton cancelButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View divider;
    @NonNull
    public final HSingTextXView titleView;
    @NonNull
    public final HSingTextXView contentView;

    /**
     * Both buttons share a type, as do both text views, so swapped arguments would still compile.
     * The order must match the subclass's call.
     */
    protected RoomMiniDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundButton confirmButton, RoundButton cancelButton, ImageView imageView
        , View divider, HSingTextXView titleView, HSingTextXView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.imageView = imageView;
        this.divider = divider;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @NonNull
    public static RoomMiniDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomMiniDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.dialog_room_mini, root, attachToRoot, component);
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
