/*
 * Bridges many activity injector interfaces to one set of abstract per-activity methods. Each
 * override takes a concrete activity and passes it to the matching abstract method, for example
 * inject(MineActivity) to injectMineActivity. A concrete subclass supplies the bodies of those
 * methods and of E(). The class holds no state, so it needs no call order of its own. The
 * interfaces give their method different names (inject, injectActivity, onDetailSelected,
 * attachActivity, onHomeOpened), so each override must keep the exact name and parameter type that
 * its interface declares.
 */
package com.fensalin.singlite;

import com.fensalin.singlite.deprecate.web.activity.ActivityWebActivity;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.deprecate.web.activity.TranslucentWebViewActivity;
import com.fensalin.singlite.function.accompany.ui.AccompanyDetailActivity;
import com.fensalin.singlite.function.community.moment.MomentActivity;
import com.fensalin.singlite.function.community.ui.CirclePublishActivity;
import com.fensalin.singlite.function.game.download.GameDownloadActivity;
import com.fensalin.singlite.function.game.match.GameMatchActivity;
import com.fensalin.singlite.function.game.room.GameIpcActivity;
import com.fensalin.singlite.function.game.room.GameRoomActivity;
import com.fensalin.singlite.function.gift.ui.MyPackActivity;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.login.ui.LoginWrapActivity;
import com.fensalin.singlite.function.mine.MineActivity;
import com.fensalin.singlite.function.mine.album.EditAlbumActivity;
import com.fensalin.singlite.function.mine.cover.EditCoverActivity;
import com.fensalin.singlite.function.mine.edit.EditDataActivity;
import com.fensalin.singlite.function.mine.edit.editnick.EditNickActivity;
import com.fensalin.singlite.function.mine.edit.editsign.EditSignActivity;
import com.fensalin.singlite.function.mine.gift.ReceivedGiftActivity;
import com.fensalin.singlite.function.mine.tab.album.AlbumActivity;
import com.fensalin.singlite.function.party.room.PartyRoomActivity;
import com.fensalin.singlite.function.props.ui.PersonalityPropActivity;
import com.fensalin.singlite.function.ranklist.ui.RankActivity;
import com.fensalin.singlite.function.region.ui.RegionActivity;
import com.fensalin.singlite.function.search.ui.global.GlobalSearchActivity;
import com.fensalin.singlite.function.setting.ui.SettingActivity;
import com.fensalin.singlite.function.squre.comm.PictureGalleryActivity;
import com.fensalin.singlite.function.topic.ui.TopicActivity;
import com.fensalin.singlite.function.user.bindphone.BindPhoneActivity;
import com.fensalin.singlite.function.user.medal.ui.MedalHomeActivity;
import com.fensalin.singlite.function.user.sms.VerificationCodeActivity;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/** The activity component: bridges each activity injector interface to the generated inject method. */
public abstract class ActivityComponent extends BaseActivity implements com.fensalin.singlite.deprecate.web.activity.ActivityWebActivityInjector, com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivityInjector, com.fensalin.singlite.deprecate.web.activity.TranslucentWebViewActivityInjector, com.fensalin.singlite.function.accompany.ui.AccompanyDetailCallback, com.fensalin.singlite.function.community.ui.CirclePublishActivityInjector, com.fensalin.singlite.function.game.download.GameDownloadEntryPoint, com.fensalin.singlite.function.game.match.GameMatchEntryPoint, com.fensalin.singlite.function.game.room.GameIpcEntryPoint, com.fensalin.singlite.function.game.room.GameRoomEntryPoint, com.fensalin.singlite.function.gift.ui.MyPackActivityInjector, com.fensalin.singlite.function.im.ui.chat.ChatActivityInjector, com.fensalin.singlite.function.launch.ui.MainActivityInjector, com.fensalin.singlite.function.login.ui.LoginWrapInjector, com.fensalin.singlite.function.mine.MineActivityInjector, com.fensalin.singlite.function.mine.cover.EditCoverInjector, com.fensalin.singlite.function.mine.edit.EditDataInjector, com.fensalin.singlite.function.mine.edit.editnick.EditNickInjector, com.fensalin.singlite.function.mine.edit.editsign.EditSignInjector, com.fensalin.singlite.function.mine.gift.ReceivedGiftInjector, com.fensalin.singlite.function.party.room.PartyRoomActivityInjector, com.fensalin.singlite.function.props.ui.PersonalityPropActivityInjector, com.fensalin.singlite.function.ranklist.ui.RankActivityInjector, com.fensalin.singlite.function.region.ui.RegionActivityInjector, com.fensalin.singlite.function.search.ui.global.GlobalSearchCallback, com.fensalin.singlite.function.setting.ui.SettingActivityInjector, com.fensalin.singlite.function.squre.comm.PictureGalleryInjector, com.fensalin.singlite.function.topic.ui.TopicActivityInjector, com.fensalin.singlite.function.user.bindphone.BindPhoneActivityInjector, com.fensalin.singlite.function.user.medal.ui.MedalHomeListener, com.fensalin.singlite.function.user.sms.VerificationCodeActivityInjector {
    // The subclass implements this; viewComponentBuilder returns whatever it gives, unchanged.
    public abstract ViewComponentBuilder E();

    // Meets the builder contract by forwarding to E(), so a subclass implements only E() and this
    // method builds nothing itself.
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return E();
    }

    // The abstract methods from here down are the targets of the overrides below, one per activity
    // type, and the subclass gives each its body. No override in this class forwards to
    // injectEditAlbumActivity, injectMomentActivity or injectAlbumActivity.
    public abstract void injectEditAlbumActivity(EditAlbumActivity instance);

    public abstract void injectActivityWebActivity(ActivityWebActivity instance);

    public abstract void injectGameRoomActivity(GameRoomActivity instance);

    public abstract void injectMomentActivity(MomentActivity instance);

    public abstract void injectTranslucentWebViewActivity(TranslucentWebViewActivity instance);

    public abstract void injectMainActivity(MainActivity instance);

    public abstract void injectPartyRoomActivity(PartyRoomActivity instance);

    public abstract void injectGameMatchActivity(GameMatchActivity instance);

    public abstract void injectEditDataActivity(EditDataActivity instance);

    public abstract void injectMyPackActivity(MyPackActivity instance);

    public abstract void injectGlobalSearchActivity(GlobalSearchActivity instance);

    public abstract void injectGameIpcActivity(GameIpcActivity instance);

    public abstract void injectReceivedGiftActivity(ReceivedGiftActivity instance);

    public abstract void injectPersonalityPropActivity(PersonalityPropActivity instance);

    public abstract void injectMedalHomeActivity(MedalHomeActivity instance);

    public abstract void injectTopicActivity(TopicActivity instance);

    public abstract void injectVerificationCodeActivity(VerificationCodeActivity instance);

    public abstract void injectMineActivity(MineActivity instance);

    public abstract void injectAlbumActivity(AlbumActivity instance);

    public abstract void injectBaseWebViewActivity(BaseWebViewActivity instance);

    public abstract void injectTimIMChatActivity(TimIMChatActivity instance);

    public abstract void injectEditNickActivity(EditNickActivity instance);

    public abstract void injectEditCoverActivity(EditCoverActivity instance);

    public abstract void injectAccompanyDetailActivity(AccompanyDetailActivity instance);

    public abstract void injectSettingActivity(SettingActivity instance);

    public abstract void injectCirclePublishActivity(CirclePublishActivity instance);

    public abstract void injectRegionActivity(RegionActivity instance);

    public abstract void injectRankActivity(RankActivity instance);

    public abstract void injectBindPhoneActivity(BindPhoneActivity instance);

    public abstract void injectGameDownloadActivity(GameDownloadActivity instance);

    public abstract void injectPictureGalleryActivity(PictureGalleryActivity instance);

    public abstract void injectLoginWrapActivity(LoginWrapActivity instance);

    public abstract void injectEditSignActivity(EditSignActivity instance);

    // Several overrides are named inject and differ only in parameter type. Java picks among them
    // by the static type of the argument at the call site, so a caller that holds a more general
    // reference type reaches a different overload, or none at all.
    @Override
    public void inject(ActivityWebActivity instance) {
        injectActivityWebActivity(instance);
    }

    @Override
    public void inject(BaseWebViewActivity instance) {
        injectBaseWebViewActivity(instance);
    }

    @Override
    public void inject(TranslucentWebViewActivity instance) {
        injectTranslucentWebViewActivity(instance);
    }

    // AccompanyDetailCallback names its method onDetailSelected, yet the body only injects the
    // activity it receives; nothing else happens on selection here.
    @Override
    public void onDetailSelected(AccompanyDetailActivity instance) {
        injectAccompanyDetailActivity(instance);
    }

    @Override
    public void inject(CirclePublishActivity instance) {
        injectCirclePublishActivity(instance);
    }

    // The game download, match, IPC and room entry points declare injectActivity rather than
    // inject, as does the bind phone injector further down. Each of these overrides forwards to
    // its own abstract method.
    @Override
    public void injectActivity(GameDownloadActivity instance) {
        injectGameDownloadActivity(instance);
    }

    @Override
    public void injectActivity(GameMatchActivity instance) {
        injectGameMatchActivity(instance);
    }

    @Override
    public void injectActivity(GameIpcActivity instance) {
        injectGameIpcActivity(instance);
    }

    @Override
    public void injectActivity(GameRoomActivity instance) {
        injectGameRoomActivity(instance);
    }

    // The injectors from MyPackActivity through RegionActivity each declare inject and map one for
    // one to an abstract method of the same activity.
    @Override
    public void inject(MyPackActivity instance) {
        injectMyPackActivity(instance);
    }

    @Override
    public void inject(TimIMChatActivity instance) {
        injectTimIMChatActivity(instance);
    }

    @Override
    public void inject(MineActivity instance) {
        injectMineActivity(instance);
    }

    @Override
    public void inject(EditCoverActivity instance) {
        injectEditCoverActivity(instance);
    }

    @Override
    public void inject(EditDataActivity instance) {
        injectEditDataActivity(instance);
    }

    @Override
    public void inject(EditNickActivity instance) {
        injectEditNickActivity(instance);
    }

    @Override
    public void inject(EditSignActivity instance) {
        injectEditSignActivity(instance);
    }

    @Override
    public void inject(ReceivedGiftActivity instance) {
        injectReceivedGiftActivity(instance);
    }

    // The party room activity and the game room activity are bridged through different interfaces.
    // PartyRoomActivityInjector uses inject here, while GameRoomEntryPoint above uses
    // injectActivity.
    @Override
    public void inject(PartyRoomActivity instance) {
        injectPartyRoomActivity(instance);
    }

    @Override
    public void inject(PersonalityPropActivity instance) {
        injectPersonalityPropActivity(instance);
    }

    @Override
    public void inject(RankActivity instance) {
        injectRankActivity(instance);
    }

    @Override
    public void inject(RegionActivity instance) {
        injectRegionActivity(instance);
    }

    // GlobalSearchCallback calls its method attachActivity; as with the rest, the activity goes
    // straight through to injectGlobalSearchActivity.
    @Override
    public void attachActivity(GlobalSearchActivity instance) {
        injectGlobalSearchActivity(instance);
    }

    @Override
    public void inject(SettingActivity instance) {
        injectSettingActivity(instance);
    }

    @Override
    public void inject(PictureGalleryActivity instance) {
        injectPictureGalleryActivity(instance);
    }

    @Override
    public void inject(TopicActivity instance) {
        injectTopicActivity(instance);
    }

    @Override
    public void injectActivity(BindPhoneActivity instance) {
        injectBindPhoneActivity(instance);
    }

    // MedalHomeListener's onHomeOpened performs the injection for MedalHomeActivity. The interface
    // method and the abstract method are linked only through this body, so a rename on either side
    // breaks the bridge.
    @Override
    public void onHomeOpened(MedalHomeActivity instance) {
        injectMedalHomeActivity(instance);
    }

    // Each override in this class is a single forwarding call with no null check, so a null
    // instance reaches the subclass's inject method as it is.
    @Override
    public void inject(VerificationCodeActivity instance) {
        injectVerificationCodeActivity(instance);
    }
}
