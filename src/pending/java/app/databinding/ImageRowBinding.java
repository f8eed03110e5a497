package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final HSingTextXView caption;
    public final ImageView first;
    public final ImageView second;
    public final ImageView third;

    /**
     * All three image views share a type. A call with them out of order compiles but puts the
     * images in the wrong slots.
     */
    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView first, ImageView second, ImageView third, HSingTextXView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.second = second;
        this.third = third;
        this.caption = caption;
    }
}
