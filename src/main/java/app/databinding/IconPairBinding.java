/*
 * Binds two icons, each with a text label. It carries protected click and long-click listener
 * fields, both null until a subclass sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class IconPairBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final HSingTextXView leftText;
    public final HSingTextXView rightText;

    protected View.OnClickListener clickListener;

    protected View.OnLongClickListener longClickListener;

    /**
     * imageView0 and imageView1 map to leftIcon and rightIcon in that order. Both are ImageViews,
     * so swapped arguments still compile.
     */
    protected IconPairBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView0,
                              ImageView imageView1, HSingTextXView leftText, HSingTextXView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = imageView0;
        this.rightIcon = imageView1;
        this.leftText = leftText;
        this.rightText = rightText;
    }


}
