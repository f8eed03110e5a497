/*
 * Holds typed references to the views of the party room screen. These are a Compose host view, two
 * constraint layouts, a frame layout, a banner, a ViewPager, and special effect, notice, bottom
 * and chat panel layouts. The class only stores what its protected constructor receives. Because
 * it is abstract, a concrete subclass locates the views and passes them in. It also declares a
 * protected click listener field, clickListener2, for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.singlite.deprecate.views.InterceptConstraintLayout;
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout;
import com.fensalin.singlite.function.party.widgt.BannerView;
import com.fensalin.singlite.function.party.widgt.PartyBottomLayout;
import com.fensalin.singlite.function.party.widgt.SpecialEffectLayout;
import com.fensalin.singlite.function.party.widgt.announcement.RoomNoticeLayout;

public abstract class PartyRoomBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final ConstraintLayout constraintLayout;
    public final InterceptConstraintLayout interceptLayout;
    public final FrameLayout frameLayout;
    public final BannerView bannerView;
    public final ViewPager viewPager;
    public final SpecialEffectLayout specialEffectLayout;
    /**
     * Unlike the final view fields, this is protected and not final, so a subclass can assign it
     * at any time after construction.
     */
    protected View.OnClickListener clickListener2;
    public final RoomNoticeLayout noticeLayout;
    public final PartyBottomLayout partyBottomLayout;
    public final IndicatorChatPanelLayout chatPanelLayout;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must follow
     * this signature, not the field list.
     */
    protected PartyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SpecialEffectLayout specialEffectLayout, PartyBottomLayout partyBottomLayout,
        IndicatorChatPanelLayout chatPanelLayout, ComposeView composeView,
        ConstraintLayout constraintLayout, InterceptConstraintLayout interceptLayout,
        RoomNoticeLayout noticeLayout, FrameLayout frameLayout, BannerView bannerView,
        ViewPager viewPager) {
        // Passes the binding component, root view and local field count on to ViewDataBinding
        // before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.specialEffectLayout = specialEffectLayout;
        this.partyBottomLayout = partyBottomLayout;
        this.chatPanelLayout = chatPanelLayout;
        this.composeView = composeView;
        this.constraintLayout = constraintLayout;
        this.interceptLayout = interceptLayout;
        this.noticeLayout = noticeLayout;
        this.frameLayout = frameLayout;
        this.bannerView = bannerView;
        this.viewPager = viewPager;
    }

}
