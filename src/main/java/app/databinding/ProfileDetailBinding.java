/*
 * Abstract typed holder for a profile detail view. It holds a title, five container layouts, two
 * dividers and eleven value text views, plus a protected click listener. The protected constructor
 * hands bindingComponent, root and localFieldCount to ViewDataBinding and stores each view
 * argument in its final field. A subclass supplies the views and implements setClickListener.
 * There is no inflate factory here, so instances come only from subclass constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ProfileDetailBinding extends ViewDataBinding {

    public final HSingTextXView titleView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout fifthLayout;
    public final View firstDivider;
    public final View secondDivider;
    public final HSingTextXView nameText;
    public final HSingTextXView idText;
    public final HSingTextXView levelText;
    public final HSingTextXView genderText;
    public final HSingTextXView ageText;
    public final HSingTextXView cityText;
    public final HSingTextXView signText;
    public final HSingTextXView followText;
    public final HSingTextXView fansText;
    public final HSingTextXView likeText;
    public final HSingTextXView moreText;
    /**
     * Left for subclasses to fill from setClickListener; nothing in this class reads it.
     */
    protected View.OnClickListener clickListener;

    /**
     * After localFieldCount, the parameter order matches the field order. Because many parameters
     * share a type, a subclass that swaps two of them, say nameText and idText, still compiles but
     * binds the wrong views.
     */
    protected ProfileDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                   HSingTextXView titleView,
                                   LinearLayout firstLayout,
                                   LinearLayout secondLayout,
                                   ConstraintLayout thirdLayout,
                                   ConstraintLayout fourthLayout,
                                   ConstraintLayout fifthLayout,
                                   View firstDivider,
                                   View secondDivider,
                                   HSingTextXView nameText,
                                   HSingTextXView idText,
                                   HSingTextXView levelText,
                                   HSingTextXView genderText,
                                   HSingTextXView ageText,
                                   HSingTextXView cityText,
                                   HSingTextXView signText,
                                   HSingTextXView followText,
                                   HSingTextXView fansText,
                                   HSingTextXView likeText,
                                   HSingTextXView moreText) {
        // ViewDataBinding receives the three leading arguments before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        // The eleven text fields from here on are only stored; this class never sets their text.
        this.nameText = nameText;
        this.idText = idText;
        this.levelText = levelText;
        this.genderText = genderText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.signText = signText;
        this.followText = followText;
        this.fansText = fansText;
        this.likeText = likeText;
        this.moreText = moreText;
    }

    /**
     * Each subclass decides which of the stored views the listener is attached to.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
