/*
 * Typed holder for the dialog_user_level_guide layout, with a ConstraintLayout root, a close icon
 * and a protected click listener that subclasses set through the abstract setClickListener. The
 * three-argument inflate forwards g_2.g() to the deprecated overload, which inflates the layout
 * through s into the given container and casts the result.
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

public abstract class UserLevelGuideBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView closeIcon;
    /**
     * Only subclasses write this field, through setClickListener; this class never reads it.
     */
    protected View.OnClickListener clickListener;

    protected UserLevelGuideBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    ConstraintLayout rootLayout,
                                    ImageView closeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
    }

    /**
     * attachToContainer is passed through unchanged, so the caller controls whether the root joins
     * container.
     */
    public static UserLevelGuideBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, g_2.g());
    }

    @Deprecated
    public static UserLevelGuideBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object unused) {
        return (UserLevelGuideBinding) s(inflater, R.layout.dialog_user_level_guide, container, attachToContainer, unused);
    }

    /**
     * Abstract, so the concrete binding decides which views receive the listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
