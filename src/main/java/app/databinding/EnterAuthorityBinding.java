/*
 * Typed view holder for the dialog_enter_authority layout, with two images, two constraint layouts
 * and three text views. It also keeps a protected click listener that subclasses fill through the
 * abstract setClickListener. Callers use the three-argument inflate, which forwards g_2.g() to the
 * deprecated overload. That overload inflates the layout through s into the given container and
 * casts the result. Construction does nothing beyond storing the views the subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class EnterAuthorityBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final ImageView coverView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final HSingTextXView titleText;
    public final HSingTextXView messageText;
    public final HSingTextXView confirmText;

    /**
     * Kept for subclasses; this class never reads it, so its value depends entirely on the
     * setClickListener implementation.
     */
    protected View.OnClickListener clickListener;

    /**
     * Each view argument is stored as given in a final field; no null check runs here.
     */
    protected EnterAuthorityBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    ImageView avatarView,
                                    ImageView coverView,
                                    ConstraintLayout contentLayout,
                                    ConstraintLayout footerLayout,
                                    HSingTextXView titleText,
                                    HSingTextXView messageText,
                                    HSingTextXView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    /**
     * attachToContainer is passed through unchanged, so the caller decides whether the inflated
     * root joins container.
     */
    public static EnterAuthorityBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, g_2.g());
    }

    @Deprecated
    public static EnterAuthorityBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object unused) {
        // The cast throws ClassCastException if s returns a binding of another type.
        return (EnterAuthorityBinding) s(inflater, R.layout.dialog_enter_authority, container, attachToContainer, unused);
    }

    /**
     * Abstract, so each concrete binding decides how the listener reaches its views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
