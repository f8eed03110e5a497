package com.fensalin.singlite;

import com.fensalin.singlite.deprecate.web.activity.ActivityWebActivityInjector;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivityInjector;
import com.fensalin.singlite.deprecate.web.activity.TranslucentWebViewActivityInjector;
import com.fensalin.singlite.function.accompany.ui.AccompanyDetailCallback;
import com.fensalin.singlite.function.community.moment.MomentActivityInjector;
import com.fensalin.singlite.function.community.ui.CirclePublishActivityInjector;
import com.fensalin.singlite.function.game.download.GameDownloadEntryPoint;
import com.fensalin.singlite.function.game.match.GameMatchEntryPoint;
import com.fensalin.singlite.function.game.room.GameIpcEntryPoint;
import com.fensalin.singlite.function.game.room.GameRoomEntryPoint;
import com.fensalin.singlite.function.gift.ui.MyPackActivityInjector;
import com.fensalin.singlite.function.im.ui.chat.ChatActivityInjector;
import com.fensalin.singlite.function.launch.ui.MainActivityInjector;
import com.fensalin.singlite.function.login.ui.LoginWrapInjector;
import com.fensalin.singlite.function.mine.MineActivityInjector;
import com.fensalin.singlite.function.mine.album.ActivityInjector;
import com.fensalin.singlite.function.mine.cover.EditCoverInjector;
import com.fensalin.singlite.function.mine.edit.EditDataInjector;
import com.fensalin.singlite.function.mine.edit.editnick.EditNickInjector;
import com.fensalin.singlite.function.mine.edit.editsign.EditSignInjector;
import com.fensalin.singlite.function.mine.gift.ReceivedGiftInjector;
import com.fensalin.singlite.function.mine.tab.album.AlbumActivityInjector;
import com.fensalin.singlite.function.party.room.PartyRoomActivityInjector;
import com.fensalin.singlite.function.props.ui.PersonalityPropActivityInjector;
import com.fensalin.singlite.function.ranklist.ui.RankActivityInjector;
import com.fensalin.singlite.function.region.ui.RegionActivityInjector;
import com.fensalin.singlite.function.search.ui.global.GlobalSearchCallback;
import com.fensalin.singlite.function.setting.ui.SettingActivityInjector;
import com.fensalin.singlite.function.squre.comm.PictureGalleryInjector;
import com.fensalin.singlite.function.topic.ui.TopicActivityInjector;
import com.fensalin.singlite.function.user.bindphone.BindPhoneActivityInjector;
import com.fensalin.singlite.function.user.medal.ui.MedalHomeListener;
import com.fensalin.singlite.function.user.sms.VerificationCodeActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.ActivityCreatorEntryPointAccess;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * 汇总各 Activity 注入接口的抽象组件
 */
public abstract class BaseActivity implements
        ActivityWebActivityInjector, BaseWebViewActivityInjector, TranslucentWebViewActivityInjector,
        AccompanyDetailCallback, MomentActivityInjector, CirclePublishActivityInjector, GameDownloadEntryPoint,
        GameMatchEntryPoint, GameIpcEntryPoint, GameRoomEntryPoint, MyPackActivityInjector,
        ChatActivityInjector, MainActivityInjector, LoginWrapInjector, MineActivityInjector, ActivityInjector,
        EditCoverInjector, EditDataInjector, EditNickInjector, EditSignInjector, ReceivedGiftInjector,
        AlbumActivityInjector, PartyRoomActivityInjector, PersonalityPropActivityInjector,
        RankActivityInjector, RegionActivityInjector, GlobalSearchCallback, SettingActivityInjector,
        PictureGalleryInjector, TopicActivityInjector, BindPhoneActivityInjector, MedalHomeListener,
        VerificationCodeActivityInjector,
        dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, ActivityCreatorEntryPointAccess,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
