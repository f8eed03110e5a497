/*
 * Holds the two icons, two panels and label of a two-sided card as final fields. With no inflate
 * or bind helper and a protected constructor, instances come only through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class DualCardBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final HSingTextXView label;

    protected View.OnClickListener clickListener;

    /**
     * The parameter rootLayout becomes leftPanel and rootLayout1 becomes rightPanel. Both are
     * ConstraintLayouts, so swapping them would still compile.
     */
    protected DualCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon,
                              ImageView rightIcon, ConstraintLayout rootLayout, ConstraintLayout rootLayout1, HSingTextXView label) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftPanel = rootLayout;
        this.rightPanel = rootLayout1;
        this.label = label;
    }


}
