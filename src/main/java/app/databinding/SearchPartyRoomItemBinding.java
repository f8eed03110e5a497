/*
 * Abstract binding for the item_search_party_room layout that gives typed access to a card,
 * several images, four texts, two divider views, a MembersView and a WavePortrait. Views are
 * passed in once by a subclass constructor and never change. bind wraps a view that is already
 * inflated, using the default binding component; there is no inflate helper here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.ui.MembersView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.home.view.WavePortrait;

public abstract class SearchPartyRoomItemBinding extends ViewDataBinding {

    public final CardView card;

    public final ImageView image;

    public final RoundImageView1 roundImage;

    public final HSingTextXView nameText;

    public final ImageView badgeImage;

    public final MembersView membersView;

    public final HSingTextXView countText;

    public final HSingTextXView statusText;

    public final HSingTextXView extraText;

    public final View topDivider;

    public final View bottomDivider;

    public final WavePortrait portrait;

    /**
     * Parameter order differs from field order because badgeImage and membersView come before
     * nameText. The four HSingTextXView and the two View parameters share types, so swapped
     * arguments compile but bind the wrong views.
     */
    protected SearchPartyRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ImageView image, RoundImageView1 roundImage, ImageView badgeImage,
            MembersView membersView, HSingTextXView nameText, HSingTextXView countText,
            HSingTextXView statusText, HSingTextXView extraText, View topDivider,
            View bottomDivider, WavePortrait portrait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.roundImage = roundImage;
        this.badgeImage = badgeImage;
        this.membersView = membersView;
        this.nameText = nameText;
        this.countText = countText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.portrait = portrait;
    }

    @Deprecated
    public static SearchPartyRoomItemBinding bindWithComponent(View view,
            Object bindingComponent) {
        // bindWithComponent does the work and bind only supplies the default component; the cast
        // throws ClassCastException when the view's layout binds to another class.
        return (SearchPartyRoomItemBinding) bind(bindingComponent, view, R.layout.item_search_party_room);
    }

    public static SearchPartyRoomItemBinding bind(View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
