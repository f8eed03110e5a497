/*
 * Binds an already inflated item_accompany_style_paged view to its cover, avatar, info container,
 * progress button and five text views. Instead of inflating, callers use bind, which takes an
 * existing view such as a list row and returns the binding class registered for that layout id.
 * The constructor just stores the views handed to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.accompany.view.progressbtn.accompany.SongbookProgressButton;

public abstract class ItemAccompanyStylePagedBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView coverImage;
    public final RoundImageView1 avatarImage;
    public final LinearLayout infoContainer;
    public final HSingTextXView titleText;
    public final HSingTextXView subtitleText;
    public final SongbookProgressButton progressButton;
    public final HSingTextXView statusText;
    public final HSingTextXView countText;
    public final HSingTextXView durationText;

    /**
     * Positional mapping: imageView0 to coverImage, imageView1 to avatarImage, linearLayout to
     * infoContainer and textView3 to durationText.
     */
    protected ItemAccompanyStylePagedBinding(Object bindingComponent, View root, int localFieldCount,
                                             ConstraintLayout rootLayout, ImageView imageView0, RoundImageView1 imageView1,
                                             LinearLayout linearLayout, HSingTextXView titleText,
                                             HSingTextXView subtitleText, SongbookProgressButton progressButton,
                                             HSingTextXView statusText, HSingTextXView countText, HSingTextXView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = imageView0;
        this.avatarImage = imageView1;
        this.infoContainer = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressButton = progressButton;
        this.statusText = statusText;
        this.countText = countText;
        this.durationText = textView3;
    }

    /**
     * The view passed should be the root inflated from item_accompany_style_paged, since that
     * layout id picks the binding class the result is cast to.
     */
    @Deprecated
    public static ItemAccompanyStylePagedBinding bind(View view, Object component) {
        return (ItemAccompanyStylePagedBinding) ViewDataBinding.bind(component, view, R.layout.item_accompany_style_paged);
    }

    /**
     * Adds the default component and delegates.
     */
    public static ItemAccompanyStylePagedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


}
