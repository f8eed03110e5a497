/*
 * Holds the nine views of the layout_movie_room tree as public final fields, so subclasses and
 * callers can reach them without lookups. The constructor passes the binding component, root and
 * local-field count to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.singlite.deprecate.views.InterceptConstraintLayout;
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout;
import com.fensalin.singlite.function.party.room.movie.ui.MovieBottomLayout;
import com.fensalin.singlite.function.party.widgt.BannerView;
import com.fensalin.singlite.function.party.widgt.SpecialEffectLayout;
import com.fensalin.singlite.function.party.widgt.announcement.RoomNoticeLayout;

/**
 * Abstract holder for layout_movie_room's views; PartyRoomBinding7 passes each view once.
 */
public abstract class MovieRoomContentBinding extends ViewDataBinding {
    public final SpecialEffectLayout effectLayout;
    public final MovieBottomLayout bottomLayout;
    public final IndicatorChatPanelLayout chatPanel;
    public final ComposeView composeView;
    public final ConstraintLayout contentLayout;
    public final InterceptConstraintLayout lyRoom;
    public final RoomNoticeLayout noticeLayout;
    public final BannerView bannerView;
    public final ViewPager pager;

    /**
     * Views are stored by position, so a subclass must pass them in this parameter order. Nothing
     * is checked, so a null argument leaves that field null.
     */
    protected MovieRoomContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SpecialEffectLayout effectLayout, MovieBottomLayout bottomLayout,
        IndicatorChatPanelLayout chatPanel, ComposeView composeView,
        ConstraintLayout contentLayout, InterceptConstraintLayout lyRoom,
        RoomNoticeLayout noticeLayout, BannerView bannerView, ViewPager pager) {
        // The base call must come first; it links the binding to the root and sets up tracking for
        // _localFieldCount observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.effectLayout = effectLayout;
        this.bottomLayout = bottomLayout;
        this.chatPanel = chatPanel;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.lyRoom = lyRoom;
        this.noticeLayout = noticeLayout;
        this.bannerView = bannerView;
        this.pager = pager;
    }
}
