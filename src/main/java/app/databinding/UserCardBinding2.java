/*
 * Abstract base holding eight views of a card layout as final fields, among them a
 * ConstraintLayout root, an ImageView, a HeadPortraitView, a LinearLayout, and an HSingTextXView
 * and a UserNickTextView. It also has a protected click listener field. There is no inflate
 * helper, so instances come only from a subclass constructor, and the subclass also implements
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.UserNickTextView;

public abstract class UserCardBinding2 extends ViewDataBinding {

    /**
     * Written by subclasses; nothing in this class reads it.
     */
    protected View.OnClickListener mClickListener;

    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final HeadPortraitView headPortraitView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final HSingTextXView nickTextView;
    @NonNull
    public final UserNickTextView userNickView;
    @NonNull
    public final View dividerView;

    /**
     * The order must match the subclass's call, since swapped same-typed arguments would still
     * compile.
     */
    protected UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintRoot, FrameLayout frameLayout, ImageView avatarImage
        , HeadPortraitView headPortraitView, LinearLayout infoLayout, HSingTextXView nickTextView
        , UserNickTextView userNickView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.frameLayout = frameLayout;
        this.avatarImage = avatarImage;
        this.headPortraitView = headPortraitView;
        this.infoLayout = infoLayout;
        this.nickTextView = nickTextView;
        this.userNickView = userNickView;
        this.dividerView = dividerView;
    }
    /**
     * Left to subclasses, which inherit mClickListener to hold the value.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
