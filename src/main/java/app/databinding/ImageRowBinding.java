/*
 * Holds typed references to three image views and a caption text view. There is no inflate or bind
 * helper here, so instances come only from a subclass calling the protected constructor, which
 * stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final HSingTextXView captionText;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, HSingTextXView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.captionText = captionText;
    }
}
