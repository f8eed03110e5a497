/*
 * Bridges fragment and dialog injection: a screen looks up its own listener or injector interface,
 * calls that interface's single method with itself, and this class forwards the instance to the
 * abstract inject method for that screen type. A concrete subclass performs the actual member
 * injection, and no state is kept here, so each call is independent. Many bridges share a name
 * such as inject, bind, visit or bindFragment, and the compiler chooses among these overloads by
 * the static type of the screen passed in.
 */
package com.fensalin.singlite;

import com.fensalin.singlite.deprecate.ui.test.TestPage;
import com.fensalin.singlite.function.community.moment.MomentFragment;
import com.fensalin.singlite.function.squre.focus.FocusFragment;
import com.fensalin.singlite.function.game.dialog.SearchInputDialog;
import com.fensalin.singlite.function.game.dialog.SearchResultDialog;
import com.fensalin.singlite.function.home.fragment.HomeFragment;
import com.fensalin.singlite.function.home.fragment.HomeRoomsFragment;
import com.fensalin.singlite.function.home.fragment.PlayListDialog;
import com.fensalin.singlite.function.im.ui.InformationFragment;
import com.fensalin.singlite.function.im.ui.session.ConversationDialog;
import com.fensalin.singlite.function.im.ui.session.NewsFragment;
import com.fensalin.singlite.function.launch.dialog.HomeRoomGuideDialog;
import com.fensalin.singlite.function.launch.dialog.ToBeFishmanGuideDialog;
import com.fensalin.singlite.function.login.ui.dialog.SetPasswordDialog;
import com.fensalin.singlite.function.login.ui.fragment.LoginFragment;
import com.fensalin.singlite.function.login.ui.fragment.LoginHomeFragment;
import com.fensalin.singlite.function.login.ui.fragment.RegisterFragment;
import com.fensalin.singlite.function.login.ui.fragment.ResetPswFragment;
import com.fensalin.singlite.function.login.ui.fragment.SetBriefFragment;
import com.fensalin.singlite.function.login.ui.fragment.VerificationCodeFragment;
import com.fensalin.singlite.function.mine.MineFragment;
import com.fensalin.singlite.function.mine.edit.changearea.ChangeAreaDialogFragment;
import com.fensalin.singlite.function.mine.edit.editbirthday.EditBirthdayDialogFragment;
import com.fensalin.singlite.function.mine.edit.edithead.EditHeadDialogFragment;
import com.fensalin.singlite.function.mine.edit.editsex.EditSexDialogFragment;
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialog;
import com.fensalin.singlite.function.mine.tab.album.AlbumFragment;
import com.fensalin.singlite.function.mine.tab.data.MyDataFragment;
import com.fensalin.singlite.function.mine.tab.work.WorkListFragment;
import com.fensalin.singlite.function.party.dialog.ApplySeatDialog;
import com.fensalin.singlite.function.party.dialog.ApplySeatManagerDialog;
import com.fensalin.singlite.function.party.dialog.CreatePartyDialog;
import com.fensalin.singlite.function.party.dialog.EditPswDialog;
import com.fensalin.singlite.function.party.dialog.EnterAuthorityDialog;
import com.fensalin.singlite.function.party.dialog.InviteSeatDialog;
import com.fensalin.singlite.function.party.dialog.OptionMenuDialog;
import com.fensalin.singlite.function.party.dialog.PartyEmojiDialog;
import com.fensalin.singlite.function.party.dialog.PartyMiroNexDialog;
import com.fensalin.singlite.function.party.dialog.PartyMoreDialog;
import com.fensalin.singlite.function.party.dialog.PlayModeDialog;
import com.fensalin.singlite.function.party.dialog.RoomMiniDialog;
import com.fensalin.singlite.function.party.dialog.SeatAuthorityDialog;
import com.fensalin.singlite.function.party.dialog.anonymous.AnonymousUserDialog;
import com.fensalin.singlite.function.party.dialog.anonymous.ClapListDialog;
import com.fensalin.singlite.function.party.dialog.audiences.AudienceFragment;
import com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceDialog;
import com.fensalin.singlite.function.party.dialog.audiences.SeatPersonFragment;
import com.fensalin.singlite.function.party.dialog.guide.MiroNexIconDialog;
import com.fensalin.singlite.function.party.dialog.guide.MiroNexSendDialog;
import com.fensalin.singlite.function.party.dialog.kara.KaraMicListFragment;
import com.fensalin.singlite.function.party.dialog.kara.KaraMySongFragment;
import com.fensalin.singlite.function.party.dialog.kara.KaraSearchSongFragment;
import com.fensalin.singlite.function.party.dialog.kara.KaraSongListFragment;
import com.fensalin.singlite.function.party.dialog.kara.KaraokeDialog;
import com.fensalin.singlite.function.party.dialog.movie.MovieSchedulePop;
import com.fensalin.singlite.function.party.dialog.reward.PartyTaskDialog;
import com.fensalin.singlite.function.party.dialog.share.ShareFriendsFragment;
import com.fensalin.singlite.function.party.dialog.share.SharePasswordRoomDialog;
import com.fensalin.singlite.function.party.dialog.share.ThirdChannelShareFragment;
import com.fensalin.singlite.function.party.dialog.soundeffect.RoomSoundEffectDialog;
import com.fensalin.singlite.function.party.room.BaseModeFragment;
import com.fensalin.singlite.function.party.room.PartyHomeFragment;
import com.fensalin.singlite.function.party.room.PartyMessageFragment;
import com.fensalin.singlite.function.party.room.PartyRoomFragment;
import com.fensalin.singlite.function.party.room.anonymous.AnonymousModeFragment;
import com.fensalin.singlite.function.party.room.movie.MovieHomeFragment;
import com.fensalin.singlite.function.party.room.movie.MovieRoomFragment;
import com.fensalin.singlite.function.party.room.setting.PartyRoomSettingDialog;
import com.fensalin.singlite.function.party.room.setting.RoomAdminListFragment;
import com.fensalin.singlite.function.party.room.setting.RoomBanListFragment;
import com.fensalin.singlite.function.party.room.setting.RoomEditFragment;
import com.fensalin.singlite.function.party.room.setting.RoomSettingHomeFragment;
import com.fensalin.singlite.function.party.room.setting.RoomTagFragment;
import com.fensalin.singlite.function.party.room.setting.RoomThemeFragment;
import com.fensalin.singlite.function.party.room.sing.SingModeFragment;
import com.fensalin.singlite.function.party.room.talk.TalkModeFragment;
import com.fensalin.singlite.function.props.ui.PropFragment;
import com.fensalin.singlite.function.props.ui.PropWearDialog;
import com.fensalin.singlite.function.ranklist.ui.RankFragment;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterDialogFragment;
import com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFilterFragment;
import com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFragment;
import com.fensalin.singlite.function.ranklist.ui.singerrank.SingerRankFragment;
import com.fensalin.singlite.function.ranklist.ui.talrilix.HotRoomsFilterFragment;
import com.fensalin.singlite.function.ranklist.ui.talrilix.HotRoomsFragment;
import com.fensalin.singlite.function.region.ui.LanSelectorFragment;
import com.fensalin.singlite.function.region.ui.RegionSelectorFragment;
import com.fensalin.singlite.function.search.ui.global.SearchGamePageFragment;
import com.fensalin.singlite.function.squre.SquareFragment;
import com.fensalin.singlite.function.squre.recommend.RecommendFragment;
import com.fensalin.singlite.function.user.medal.ui.MedalDressDialog;
import com.fensalin.singlite.function.user.medal.ui.MedalsFragment;
import com.fensalin.singlite.function.user.sms.SMSWebFragment;

/** The fragment component: bridges each fragment injector interface to the generated inject method. */
public abstract class FragmentComponent extends BaseFragment implements app.home.callback.HomeFragmentInjector, app.search.SearchResultListener, app.search.SearchInputListener, com.fensalin.singlite.function.ranklist.ui.RankFragmentInjector, app.launch.guide.HomeRoomGuideListener, app.launch.guide.ToBeFishmanGuideListener, app.home.callback.HomeRoomsFragmentInjector, app.home.callback.PlayListDialogInjector, app.im.inject.InformationFragmentInjector, app.mine.birthday.EditBirthdayInjector, app.mine.edit.EditHeadListener, app.mine.ui.MiniProfileDialogInjector, app.movie.MovieHomeInjector, app.movie.MovieRoomInjector, app.oblerex.effect.ApplySeatDialogBinder, app.oblerex.effect.ApplySeatManagerDialogBinder, app.oblerex.effect.CreatePartyDialogBinder, app.oblerex.effect.EditPswDialogBinder, app.oblerex.effect.EnterAuthorityDialogBinder, app.oblerex.effect.InviteSeatDialogBinder, app.oblerex.effect.OptionMenuDialogBinder, app.oblerex.effect.PartyEmojiDialogBinder, app.oblerex.effect.PartyMiroNexDialogBinder, app.oblerex.effect.PartyMoreDialogBinder, app.oblerex.effect.PlayModeDialogBinder, app.oblerex.effect.RoomMiniDialogBinder, app.oblerex.effect.SeatAuthorityDialogBinder, app.party.audience.AudienceListener, app.party.audience.RoomAudienceListener, app.party.audience.SeatPersonListener, app.party.callback.PartyTaskDialogListener, app.party.inject.KaraMicListFragmentInjector, app.party.inject.KaraMySongFragmentInjector, app.party.inject.KaraSearchSongFragmentInjector, app.party.inject.KaraSongListFragmentInjector, app.party.inject.KaraokeDialogInjector, app.party.share.ShareFriendsInjector, app.party.share.SharePasswordRoomInjector, app.party.share.ThirdChannelShareInjector, app.password.PasswordSetListener, app.ui.callback.ConversationDialogListener, app.ui.callback.NewsFragmentListener, app.work.WorkListInjector, callbacks.TestPageCallback, com.fensalin.singlite.function.mine.MineFragmentInjector, com.fensalin.singlite.function.mine.tab.album.AlbumFragmentInjector, com.fensalin.singlite.function.mine.tab.data.MyDataInjector, com.fensalin.singlite.function.party.dialog.anonymous.AnonymousUserDialogInjector, com.fensalin.singlite.function.party.dialog.anonymous.ClapListDialogInjector, com.fensalin.singlite.function.party.room.BaseModeFragmentInjector, com.fensalin.singlite.function.party.room.PartyHomeFragmentInjector, com.fensalin.singlite.function.party.room.PartyMessageFragmentInjector, com.fensalin.singlite.function.party.room.PartyRoomFragmentInjector, com.fensalin.singlite.function.props.ui.PropFragmentInjector, com.fensalin.singlite.function.props.ui.PropWearDialogInjector, com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFilterFragmentInjector, com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFragmentInjector, com.fensalin.singlite.function.ranklist.ui.singerrank.SingerRankFragmentInjector, com.fensalin.singlite.function.ranklist.ui.talrilix.HotRoomsFilterFragmentInjector, com.fensalin.singlite.function.ranklist.ui.talrilix.HotRoomsFragmentInjector, com.fensalin.singlite.function.region.ui.LanSelectorFragmentInjector, com.fensalin.singlite.function.region.ui.RegionSelectorFragmentInjector, com.fensalin.singlite.function.search.ui.global.SearchGamePageCallback, com.fensalin.singlite.function.user.medal.ui.MedalDressListener, com.fensalin.singlite.function.user.medal.ui.MedalsListener, com.fensalin.singlite.function.user.sms.SmsWebFragmentInjector, editsex.EditSexListener, injector.RoomSoundEffectDialog_GeneratedInjector, focus.FocusFragmentCallback, login.listener.LoginFragmentListener, login.listener.LoginHomeFragmentListener, login.listener.RegisterFragmentListener, login.listener.ResetPswFragmentListener, login.listener.SetBriefFragmentListener, login.listener.VerificationCodeFragmentListener, mine.changearea.ChangeAreaListener, mironex.MiroNexIconListener, mironex.MiroNexSendListener, party.movie.MoviePopListener, recommend.RecommendFragmentCallback, injection.SquareFragment_GeneratedInjector, com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterDialogFragment_GeneratedInjector, com.fensalin.singlite.function.party.room.setting.RoomSettingHomeFragment_GeneratedInjector, com.fensalin.singlite.function.party.room.setting.RoomAdminListFragment_GeneratedInjector, com.fensalin.singlite.function.party.room.setting.RoomBanListFragment_GeneratedInjector, com.fensalin.singlite.function.party.room.setting.RoomEditFragment_GeneratedInjector, com.fensalin.singlite.function.party.room.setting.RoomTagFragment_GeneratedInjector, com.fensalin.singlite.function.party.room.setting.RoomThemeFragment_GeneratedInjector, com.fensalin.singlite.function.party.room.setting.PartyRoomSettingDialog_GeneratedInjector, app.party.listener.SingModeCallback, app.party.talk.TalkModeListener, app.party.state.AnonymousModeInjector {
    // One member-injection method per screen type, each filling the given instance's injected
    // fields in the subclass. Some, such as injectWorkListFragment, injectSquareFragment,
    // injectRoomSoundEffectDialog and injectBaseModeFragment, have no forwarding method below and
    // are called under their own names.
    public abstract void injectWorkListFragment(WorkListFragment instance);

    public abstract void injectRoomAudienceDialog(RoomAudienceDialog instance);

    public abstract void injectEditBirthdayDialogFragment(EditBirthdayDialogFragment instance);

    public abstract void injectApplySeatManagerDialog(ApplySeatManagerDialog instance);

    public abstract void injectPropFragment(PropFragment instance);

    public abstract void injectInviteSeatDialog(InviteSeatDialog instance);

    public abstract void injectSetPasswordDialog(SetPasswordDialog instance);

    public abstract void injectSearchInputDialog(SearchInputDialog instance);

    public abstract void injectRecommendFragment(RecommendFragment instance);

    public abstract void injectPlayModeDialog(PlayModeDialog instance);

    public abstract void injectPartyMiroNexDialog(PartyMiroNexDialog instance);

    public abstract void injectHomeRoomsFragment(HomeRoomsFragment instance);

    public abstract void injectAnonymousModeFragment(AnonymousModeFragment instance);

    public abstract void injectClapListDialog(ClapListDialog instance);

    public abstract void injectMovieHomeFragment(MovieHomeFragment instance);

    public abstract void injectCoinRankTypeFilterDialogFragment(CoinRankTypeFilterDialogFragment instance);

    public abstract void injectLoginFragment(LoginFragment instance);

    public abstract void injectFocusFragment(FocusFragment instance);

    public abstract void injectHotRoomsFilterFragment(HotRoomsFilterFragment instance);

    public abstract void injectInformationFragment(InformationFragment instance);

    public abstract void injectMedalsFragment(MedalsFragment instance);

    public abstract void injectPartyMessageFragment(PartyMessageFragment instance);

    public abstract void injectRoomTagFragment(RoomTagFragment instance);

    public abstract void injectKaraSearchSongFragment(KaraSearchSongFragment instance);

    public abstract void injectChangeAreaDialogFragment(ChangeAreaDialogFragment instance);

    public abstract void injectPlayListDialog(PlayListDialog instance);

    public abstract void injectKaraokeDialog(KaraokeDialog instance);

    public abstract void injectEditSexDialogFragment(EditSexDialogFragment instance);

    public abstract void injectMovieSchedulePop(MovieSchedulePop instance);

    public abstract void injectKaraMySongFragment(KaraMySongFragment instance);

    public abstract void injectPartyHomeFragment(PartyHomeFragment instance);

    public abstract void injectAnonymousUserDialog(AnonymousUserDialog instance);

    public abstract void injectToBeFishmanGuideDialog(ToBeFishmanGuideDialog instance);

    public abstract void injectRoomSoundEffectDialog(RoomSoundEffectDialog instance);

    public abstract void injectHomeFragment(HomeFragment instance);

    public abstract void injectLanSelectorFragment(LanSelectorFragment instance);

    public abstract void injectMovieRoomFragment(MovieRoomFragment instance);

    public abstract void injectMyDataFragment(MyDataFragment instance);

    public abstract void injectHomeRoomGuideDialog(HomeRoomGuideDialog instance);

    public abstract void injectSquareFragment(SquareFragment instance);

    public abstract void injectSeatPersonFragment(SeatPersonFragment instance);

    public abstract void injectResetPswFragment(ResetPswFragment instance);

    public abstract void injectSingModeFragment(SingModeFragment instance);

    public abstract void injectMiroNexSendDialog(MiroNexSendDialog instance);

    public abstract void injectRegionSelectorFragment(RegionSelectorFragment instance);

    public abstract void injectTestPage(TestPage instance);

    public abstract void injectCreatePartyDialog(CreatePartyDialog instance);

    public abstract void injectSingerRankFragment(SingerRankFragment instance);

    public abstract void injectMineFragment(MineFragment instance);

    public abstract void injectKaraSongListFragment(KaraSongListFragment instance);

    public abstract void injectApplySeatDialog(ApplySeatDialog instance);

    public abstract void injectSetBriefFragment(SetBriefFragment instance);

    public abstract void injectTalkModeFragment(TalkModeFragment instance);

    public abstract void injectPartyRoomFragment(PartyRoomFragment instance);

    public abstract void injectMiniProfileDialog(MiniProfileDialog instance);

    public abstract void injectRegisterFragment(RegisterFragment instance);

    public abstract void injectSharePasswordRoomDialog(SharePasswordRoomDialog instance);

    public abstract void injectRoomMiniDialog(RoomMiniDialog instance);

    public abstract void injectPartyTaskDialog(PartyTaskDialog instance);

    public abstract void injectKaraMicListFragment(KaraMicListFragment instance);

    public abstract void injectLoginHomeFragment(LoginHomeFragment instance);

    public abstract void injectEnterAuthorityDialog(EnterAuthorityDialog instance);

    public abstract void injectMedalDressDialog(MedalDressDialog instance);

    public abstract void injectRoomBanListFragment(RoomBanListFragment instance);

    public abstract void injectEditHeadDialogFragment(EditHeadDialogFragment instance);

    public abstract void injectSearchGamePageFragment(SearchGamePageFragment instance);

    public abstract void injectBaseModeFragment(BaseModeFragment instance);

    public abstract void injectPartyMoreDialog(PartyMoreDialog instance);

    public abstract void injectRoomThemeFragment(RoomThemeFragment instance);

    public abstract void injectShareFriendsFragment(ShareFriendsFragment instance);

    public abstract void injectRoomSettingHomeFragment(RoomSettingHomeFragment instance);

    public abstract void injectNewsFragment(NewsFragment instance);

    public abstract void injectRoomAdminListFragment(RoomAdminListFragment instance);

    public abstract void injectCoinConsumerFilterFragment(CoinConsumerFilterFragment instance);

    public abstract void injectAudienceFragment(AudienceFragment instance);

    public abstract void injectPropWearDialog(PropWearDialog instance);

    public abstract void injectEditPswDialog(EditPswDialog instance);

    public abstract void injectCoinConsumerFragment(CoinConsumerFragment instance);

    public abstract void injectPartyRoomSettingDialog(PartyRoomSettingDialog instance);

    public abstract void injectRankFragment(RankFragment instance);

    public abstract void injectHotRoomsFragment(HotRoomsFragment instance);

    public abstract void injectThirdChannelShareFragment(ThirdChannelShareFragment instance);

    public abstract void injectSeatAuthorityDialog(SeatAuthorityDialog instance);

    public abstract void injectMiroNexIconDialog(MiroNexIconDialog instance);

    public abstract void injectAlbumFragment(AlbumFragment instance);

    public abstract void injectSMSWebFragment(SMSWebFragment instance);

    public abstract void injectMomentFragment(MomentFragment instance);

    public abstract void injectRoomEditFragment(RoomEditFragment instance);

    public abstract void injectConversationDialog(ConversationDialog instance);

    public abstract void injectVerificationCodeFragment(VerificationCodeFragment instance);

    public abstract void injectOptionMenuDialog(OptionMenuDialog instance);

    // Takes the same FocusFragment class as injectFocusFragment; the bindFragment bridge further
    // down routes through injectFocusFragment, so this method runs only when it is called by name.
    public abstract void injectSquareFocusFragment(com.fensalin.singlite.function.squre.focus.FocusFragment instance);

    public abstract void injectPartyEmojiDialog(PartyEmojiDialog instance);

    public abstract void injectSearchResultDialog(SearchResultDialog instance);

    // The inject overloads are told apart only by parameter type, so the declared type at the call
    // site picks the bridge; a value typed as a shared base class matches none of them and will
    // not compile.
    @Override
    public void inject(EditBirthdayDialogFragment instance) {
        injectEditBirthdayDialogFragment(instance);
    }

    // No state is kept between calls, so each call reaches injectHomeRoomsFragment again.
    @Override
    public void inject(HomeRoomsFragment instance) {
        injectHomeRoomsFragment(instance);
    }

    // The instance is passed through unchecked, so how a null is handled is left to the subclass's
    // inject method.
    @Override
    public void inject(PlayListDialog instance) {
        injectPlayListDialog(instance);
    }

    // Despite the show name, this method only hands the result dialog to member injection.
    @Override
    public void showSearchResult(SearchResultDialog instance) {
        injectSearchResultDialog(instance);
    }

    // The search input dialog reaches this through its listener interface; its fields are filled
    // once the forward returns.
    @Override
    public void showSearchInput(SearchInputDialog instance) {
        injectSearchInputDialog(instance);
    }

    // RankFragmentInjector lives in the rank list package, and its inject method maps onto
    // injectRankFragment.
    @Override
    public void inject(RankFragment instance) {
        injectRankFragment(instance);
    }

    // Both launch guide listeners use show names but, like the search pair, they only forward
    // their dialog for injection.
    @Override
    public void showHomeRoomGuide(HomeRoomGuideDialog instance) {
        injectHomeRoomGuideDialog(instance);
    }

    // Same pattern as the home room guide: the dialog instance is the only argument, and it goes
    // straight to injection.
    @Override
    public void showToBeFishmanGuide(ToBeFishmanGuideDialog instance) {
        injectToBeFishmanGuideDialog(instance);
    }

    // Named like an event callback, yet it carries no event data; the head edit dialog is simply
    // injected.
    @Override
    public void onHeadEditRequested(EditHeadDialogFragment instance) {
        injectEditHeadDialogFragment(instance);
    }

    @Override
    public void inject(MiniProfileDialog instance) {
        injectMiniProfileDialog(instance);
    }

    // The movie interfaces name their methods injectMovieHome and injectMovieRoom, which differ
    // from the abstract names by the Fragment suffix, so these two bridges join the names.
    @Override
    public void injectMovieHome(MovieHomeFragment instance) {
        injectMovieHomeFragment(instance);
    }

    @Override
    public void injectMovieRoom(MovieRoomFragment instance) {
        injectMovieRoomFragment(instance);
    }

    // The three party room mode screens each arrive through a differently named callback:
    // notifySingMode, onTalkModeFragment and bindFragment, all ending in the inject method for
    // that mode.
    @Override
    public void notifySingMode(SingModeFragment instance) {
        injectSingModeFragment(instance);
    }

    @Override
    public void onTalkModeFragment(TalkModeFragment instance) {
        injectTalkModeFragment(instance);
    }

    // One of two bindFragment overloads; the AnonymousModeFragment parameter type selects this one
    // over the FocusFragment version.
    @Override
    public void bindFragment(AnonymousModeFragment instance) {
        injectAnonymousModeFragment(instance);
    }

    // The thirteen bind overloads that start here each serve one of the dialog binder interfaces
    // in the effect package, and the dialog's class picks the overload, so a new dialog type needs
    // its own overload here and a matching abstract inject method.
    @Override
    public void bind(ApplySeatDialog instance) {
        injectApplySeatDialog(instance);
    }

    @Override
    public void bind(ApplySeatManagerDialog instance) {
        injectApplySeatManagerDialog(instance);
    }

    // The order in which dialogs are bound does not matter here, because this class shares no
    // state between calls.
    @Override
    public void bind(CreatePartyDialog instance) {
        injectCreatePartyDialog(instance);
    }

    @Override
    public void bind(EditPswDialog instance) {
        injectEditPswDialog(instance);
    }

    @Override
    public void bind(EnterAuthorityDialog instance) {
        injectEnterAuthorityDialog(instance);
    }

    @Override
    public void bind(InviteSeatDialog instance) {
        injectInviteSeatDialog(instance);
    }

    // The option menu dialog follows the same bind path as the seat and password dialogs around
    // it.
    @Override
    public void bind(OptionMenuDialog instance) {
        injectOptionMenuDialog(instance);
    }

    @Override
    public void bind(PartyEmojiDialog instance) {
        injectPartyEmojiDialog(instance);
    }

    @Override
    public void bind(PartyMiroNexDialog instance) {
        injectPartyMiroNexDialog(instance);
    }

    @Override
    public void bind(PartyMoreDialog instance) {
        injectPartyMoreDialog(instance);
    }

    @Override
    public void bind(PlayModeDialog instance) {
        injectPlayModeDialog(instance);
    }

    @Override
    public void bind(RoomMiniDialog instance) {
        injectRoomMiniDialog(instance);
    }

    // Last of the thirteen bind overloads.
    @Override
    public void bind(SeatAuthorityDialog instance) {
        injectSeatAuthorityDialog(instance);
    }

    // The audience listeners fire under update names but pass no list or count; only the screen
    // instance is forwarded for injection.
    @Override
    public void onAudienceUpdated(AudienceFragment instance) {
        injectAudienceFragment(instance);
    }

    @Override
    public void onRoomAudienceUpdated(RoomAudienceDialog instance) {
        injectRoomAudienceDialog(instance);
    }

    // The seat person fragment is the third audience screen on this path, next to AudienceFragment
    // and RoomAudienceDialog.
    @Override
    public void onSeatPersonUpdated(SeatPersonFragment instance) {
        injectSeatPersonFragment(instance);
    }

    // The party task dialog reaches injection through its listener's onPartyTask callback.
    @Override
    public void onPartyTask(PartyTaskDialog instance) {
        injectPartyTaskDialog(instance);
    }

    // The five karaoke screens share the inject name, each implementing its own interface from the
    // party inject package.
    @Override
    public void inject(KaraMicListFragment instance) {
        injectKaraMicListFragment(instance);
    }

    @Override
    public void inject(KaraMySongFragment instance) {
        injectKaraMySongFragment(instance);
    }

    @Override
    public void inject(KaraSearchSongFragment instance) {
        injectKaraSearchSongFragment(instance);
    }

    @Override
    public void inject(KaraSongListFragment instance) {
        injectKaraSongListFragment(instance);
    }

    // The karaoke dialog that hosts these lists is injected on the same overloaded path.
    @Override
    public void inject(KaraokeDialog instance) {
        injectKaraokeDialog(instance);
    }

    // Another inject overload, this time for HomeFragmentInjector from the home callback package.
    @Override
    public void inject(HomeFragment instance) {
        injectHomeFragment(instance);
    }

    // PartyHome, PartyMessage and PartyRoom fragments each implement an injector interface from
    // the party room package, and all three use the plain inject name.
    @Override
    public void inject(PartyHomeFragment instance) {
        injectPartyHomeFragment(instance);
    }

    @Override
    public void inject(PartyMessageFragment instance) {
        injectPartyMessageFragment(instance);
    }

    @Override
    public void inject(PartyRoomFragment instance) {
        injectPartyRoomFragment(instance);
    }

    // The share interfaces shorten the names to injectFriends, injectPasswordRoom and
    // injectThirdChannel, and these three bridges map them to the full abstract names.
    @Override
    public void injectFriends(ShareFriendsFragment instance) {
        injectShareFriendsFragment(instance);
    }

    @Override
    public void injectPasswordRoom(SharePasswordRoomDialog instance) {
        injectSharePasswordRoomDialog(instance);
    }

    @Override
    public void injectThirdChannel(ThirdChannelShareFragment instance) {
        injectThirdChannelShareFragment(instance);
    }

    // Called onPasswordSet, but it runs no password logic; the set password dialog is only
    // injected.
    @Override
    public void onPasswordSet(SetPasswordDialog instance) {
        injectSetPasswordDialog(instance);
    }

    // The conversation dialog and news fragment come through the two UI callback interfaces, each
    // with an on-prefixed method.
    @Override
    public void onConversationDialog(ConversationDialog instance) {
        injectConversationDialog(instance);
    }

    @Override
    public void onNewsFragment(NewsFragment instance) {
        injectNewsFragment(instance);
    }

    // The test page is injected through its own callback interface, just like the production
    // screens.
    @Override
    public void onTestPage(TestPage instance) {
        injectTestPage(instance);
    }

    // The my-data, album and mine fragments each use an injector interface from their own package.
    @Override
    public void inject(MyDataFragment instance) {
        injectMyDataFragment(instance);
    }

    // The anonymous user and clap list dialogs come from the anonymous dialog package and share
    // the inject name.
    @Override
    public void inject(AnonymousUserDialog instance) {
        injectAnonymousUserDialog(instance);
    }

    @Override
    public void inject(ClapListDialog instance) {
        injectClapListDialog(instance);
    }

    // The prop fragment and prop wear dialog both implement injectors in the props UI package.
    @Override
    public void inject(PropFragment instance) {
        injectPropFragment(instance);
    }

    @Override
    public void inject(MineFragment instance) {
        injectMineFragment(instance);
    }

    @Override
    public void inject(AlbumFragment instance) {
        injectAlbumFragment(instance);
    }

    @Override
    public void inject(PropWearDialog instance) {
        injectPropWearDialog(instance);
    }

    // The coin consumer filter and list fragments are separate screens with separate injectors, so
    // each has its own overload.
    @Override
    public void inject(CoinConsumerFilterFragment instance) {
        injectCoinConsumerFilterFragment(instance);
    }

    @Override
    public void inject(CoinConsumerFragment instance) {
        injectCoinConsumerFragment(instance);
    }

    // The singer rank and hot rooms screens follow the same pattern as the coin rank screens
    // above.
    @Override
    public void inject(SingerRankFragment instance) {
        injectSingerRankFragment(instance);
    }

    // The filter and list views of hot rooms are distinct classes, so overload resolution keeps
    // them apart.
    @Override
    public void inject(HotRoomsFilterFragment instance) {
        injectHotRoomsFilterFragment(instance);
    }

    @Override
    public void inject(HotRoomsFragment instance) {
        injectHotRoomsFragment(instance);
    }

    // The language and region selectors each implement an injector in the region UI package.
    @Override
    public void inject(LanSelectorFragment instance) {
        injectLanSelectorFragment(instance);
    }

    @Override
    public void inject(RegionSelectorFragment instance) {
        injectRegionSelectorFragment(instance);
    }

    // Despite the ready name, this bridge does nothing but inject the game search page.
    @Override
    public void onGamePageReady(SearchGamePageFragment instance) {
        injectSearchGamePageFragment(instance);
    }

    // The two medal callbacks are named for user actions, yet they carry only the screen instance,
    // which goes straight to injection.
    @Override
    public void onDressed(MedalDressDialog instance) {
        injectMedalDressDialog(instance);
    }

    @Override
    public void onMedalsShown(MedalsFragment instance) {
        injectMedalsFragment(instance);
    }

    // The SMS web fragment uses the plain inject name from its own injector interface.
    @Override
    public void inject(SMSWebFragment instance) {
        injectSMSWebFragment(instance);
    }

    // Named for a selection, but no selected value arrives; only the dialog is passed on for
    // injection.
    @Override
    public void onSexSelected(EditSexDialogFragment instance) {
        injectEditSexDialogFragment(instance);
    }

    // The FocusFragment parameter type selects this bindFragment overload; it forwards to
    // injectFocusFragment rather than injectSquareFocusFragment, which takes the same class.
    @Override
    public void bindFragment(FocusFragment instance) {
        injectFocusFragment(instance);
    }

    // The six login screens use visit overloads, one per fragment class, each declared by its own
    // interface in the login listener package.
    @Override
    public void visit(LoginFragment instance) {
        injectLoginFragment(instance);
    }

    @Override
    public void visit(LoginHomeFragment instance) {
        injectLoginHomeFragment(instance);
    }

    @Override
    public void visit(RegisterFragment instance) {
        injectRegisterFragment(instance);
    }

    @Override
    public void visit(ResetPswFragment instance) {
        injectResetPswFragment(instance);
    }

    @Override
    public void visit(SetBriefFragment instance) {
        injectSetBriefFragment(instance);
    }

    // Last of the six login overloads; the verification code step is injected the same way as the
    // others.
    @Override
    public void visit(VerificationCodeFragment instance) {
        injectVerificationCodeFragment(instance);
    }

    // The change area dialog comes through a bindDialog callback, the only bridge with that name.
    @Override
    public void bindDialog(ChangeAreaDialogFragment instance) {
        injectChangeAreaDialogFragment(instance);
    }

    // The two MiroNex guide dialogs use show-style callback names but only forward for injection.
    @Override
    public void onGuideIconShown(MiroNexIconDialog instance) {
        injectMiroNexIconDialog(instance);
    }

    @Override
    public void onMiroNexSendShown(MiroNexSendDialog instance) {
        injectMiroNexSendDialog(instance);
    }

    // The movie schedule pop is injected through the same path as the fragments and dialogs, via
    // the movie pop listener's bindPop.
    @Override
    public void bindPop(MovieSchedulePop instance) {
        injectMovieSchedulePop(instance);
    }

    // The recommend fragment reaches injection through its callback's attachFragment method.
    @Override
    public void attachFragment(RecommendFragment instance) {
        injectRecommendFragment(instance);
    }
}
