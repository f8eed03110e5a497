package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Pairs an ImageView with a text view. There is no factory method, so instances come only from
 * concrete subclasses.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView image;

    public final HSingTextXView textView;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, HSingTextXView textView
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.textView = textView;
    }
}
