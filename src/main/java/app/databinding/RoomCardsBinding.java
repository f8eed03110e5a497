/*
 * Abstract typed holder for a card made of three constraint layouts, an icon and four labels. The
 * protected constructor passes the leading three arguments to ViewDataBinding and stores each view
 * in a final field. It has no inflate factory, so instances come from subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RoomCardsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final ImageView iconView;
    public final HSingTextXView labelOne;
    public final HSingTextXView labelTwo;
    public final HSingTextXView labelThree;
    public final HSingTextXView labelFour;

    /**
     * The four label parameters share a type, so their order must match the subclass's arguments
     * exactly; a swap compiles and silently mis-assigns views.
     */
    protected RoomCardsBinding(Object bindingComponent, View root, int localFieldCount,
                               ConstraintLayout rootLayout,
                               ConstraintLayout leftLayout,
                               ConstraintLayout rightLayout,
                               ImageView iconView,
                               HSingTextXView labelOne,
                               HSingTextXView labelTwo,
                               HSingTextXView labelThree,
                               HSingTextXView labelFour) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconView = iconView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

}
