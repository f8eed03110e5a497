/*
 * Holds typed references to a user card's views: avatar and frame, name, gender text and image,
 * medal image and word, wealth text, a tags image, a follow button, an info layout and a
 * constraint barrier. It also has a protected click listener slot. There is no inflate or bind
 * helper here; a subclass passes the views to the protected constructor, which assigns each to its
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class UserCardBinding extends ViewDataBinding {
    public final HeadPortraitView avatar;
    public final ImageView avatarFrame;
    public final Barrier barrier;
    public final RoundButton follow;
    public final HSingTextXView gender;
    public final ImageView genderImg;
    public final LinearLayout infoLayout;
    protected View.OnClickListener mClickListener;
    public final ImageView medal;
    public final HSingTextXView medalWord;
    public final HSingTextXView name;
    public final ImageView subTags;
    public final HSingTextXView wealth;

    /**
     * Four ImageView and four HSingTextXView parameters are positional, and their order differs
     * from the field order above. A swap between same-typed arguments compiles but shows content
     * in the wrong view.
     */
    protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarFrame, Barrier barrier, RoundButton follow, HeadPortraitView avatar, ImageView genderImg, ImageView medal, ImageView subTags, LinearLayout infoLayout, HSingTextXView gender, HSingTextXView medalWord, HSingTextXView name, HSingTextXView wealth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarFrame = avatarFrame;
        this.barrier = barrier;
        this.follow = follow;
        this.avatar = avatar;
        this.genderImg = genderImg;
        this.medal = medal;
        this.subTags = subTags;
        this.infoLayout = infoLayout;
        this.gender = gender;
        this.medalWord = medalWord;
        this.name = name;
        this.wealth = wealth;
    }
}
