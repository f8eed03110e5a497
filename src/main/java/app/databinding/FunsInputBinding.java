/*
 * Abstract binding over a layout of image views, plain views, a RelativeLayout, a CheckBox and an
 * IMFunsInputView. A subclass constructor supplies every view once, and the fields never change
 * after that.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.function.im.view.IMFunsInputView;

public abstract class FunsInputBinding extends ViewDataBinding {

    public final ImageView image;

    public final View background;

    public final ImageView icon;

    public final View divider;

    public final RelativeLayout inputLayout;

    public final CheckBox checkBox;

    public final IMFunsInputView funsInput;

    public final View overlay;

    /**
     * Three parameters are plain View and two are ImageView, so swapping same-typed arguments
     * still compiles but binds the wrong views.
     */
    protected FunsInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, View background, ImageView icon, View divider,
            RelativeLayout inputLayout, CheckBox checkBox, IMFunsInputView funsInput, View overlay
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.background = background;
        this.icon = icon;
        this.divider = divider;
        this.inputLayout = inputLayout;
        this.checkBox = checkBox;
        this.funsInput = funsInput;
        this.overlay = overlay;
    }
}
