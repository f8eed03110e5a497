/*
 * Abstract base for a dialog layout. It holds two ImageViews, a WrapSVGAImageView, four
 * HSingTextXView fields and two divider views, all final and set once by the subclass constructor.
 * Static inflate methods load R.layout.dialog_medal_receive. setClickListener is left to the
 * concrete subclass, which inherits mClickListener.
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
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

public abstract class MedalReceiveDialogBinding extends ViewDataBinding {

    /**
     * Protected so subclass bindings can hold the listener; nothing in this class reads it.
     */
    protected View.OnClickListener mClickListener;

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final WrapSVGAImageView svgaImage;
    @NonNull
    public final HSingTextXView titleView;
    @NonNull
    public final HSingTextXView nameView;
    @NonNull
    public final HSingTextXView countView;
    @NonNull
    public final HSingTextXView priceView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * The argument order must match the subclass's call. Several parameters share a type, so a
     * swap would still compile.
     */
    protected MedalReceiveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage, ImageView rightImage, WrapSVGAImageView svgaImage
        , HSingTextXView titleView, HSingTextXView nameView, HSingTextXView countView
        , HSingTextXView priceView, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.svgaImage = svgaImage;
        this.titleView = titleView;
        this.nameView = nameView;
        this.countView = countView;
        this.priceView = priceView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static MedalReceiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MedalReceiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the layout to a binding instance; attachToRoot decides whether the inflated
        // view is added to root.
        return inflateInternal(inflater, R.layout.dialog_medal_receive, root, attachToRoot, component);
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
