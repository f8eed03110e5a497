/*
 * Builds and holds the application's object graph through nested component classes. Builder takes
 * the ApplicationContextModule and creates AppComponentImpl, where each provider field wraps a
 * SwitchingProvider that turns an integer id into one construction case, so every application
 * object is made on first request and then reused. Lower scopes chain off it: u() yields an
 * ActivityRetainedCImpl, its b() an ActivityCImpl per activity, and that hands out fragment, view
 * and view model builders whose components read their parents' provider fields directly. View
 * models are looked up by class-name string and constructed anew on each get(), while
 * PartyRoomActions is kept once per activity component.
 */
package com.fensalin.singlite;

import app.guide.MiroNexManager;

import app.album2.AlbumRepository;
import app.album2.AlbumApi;
import app.album2.AlbumApiModule;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.party.state.AnonymousUserCardViewModelName;
import app.party.state.ClapListViewModelName;

import app.login.repo.LoginRepository;

import appstate.AppStateHolder;

import app.party.audience.AudienceFragmentInjector;
import app.party.audience.RoomAudienceDialogInjector;
import app.party.audience.RoomAudienceViewModelName;
import app.party.audience.SeatPersonFragmentInjector;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import mine.changearea.ChangeAreaViewModelLookup;

import com.fensalin.singlite.datacenter.widget.room.SingLiteDB;
import com.fensalin.singlite.deprecate.ui.test.TestPage;
import com.fensalin.singlite.deprecate.web.activity.ActivityWebActivity;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.deprecate.web.activity.TranslucentWebViewActivity;
import com.fensalin.singlite.function.accompany.ui.AccompanyDetailActivity;
import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;
import com.fensalin.singlite.function.community.moment.MomentActivity;
import com.fensalin.singlite.function.community.moment.MomentFragment;
import com.fensalin.singlite.function.community.moment.MomentViewModel;
import com.fensalin.singlite.function.community.moment.MomentViewModelKey;
import com.fensalin.singlite.function.community.ui.CirclePublishActivity;
import com.fensalin.singlite.function.community.viewmodel.CommunityPublishViewModel;
import com.fensalin.singlite.function.squre.focus.FocusFragment;
import com.fensalin.singlite.function.discover.focus.FocusViewModel;
import com.fensalin.singlite.function.discover.focus.repo.FocusRepository;
import com.fensalin.singlite.function.discover.focus.repo.FocusService;
import com.fensalin.singlite.function.discover.recommend.repo.WorkRepository;
import com.fensalin.singlite.function.discover.recommend.repo.RecommendService;
import com.fensalin.singlite.function.game.dialog.SearchInputDialog;
import com.fensalin.singlite.function.game.dialog.SearchResultDialog;
import com.fensalin.singlite.function.game.download.GameDownloadActivity;
import com.fensalin.singlite.function.game.download.GameResDownloader;
import com.fensalin.singlite.function.game.download.GameDownloadViewModel;
import com.fensalin.singlite.function.game.download.GameDownloadViewModelKey;
import com.fensalin.singlite.function.game.match.GameMatchActivity;
import com.fensalin.singlite.function.game.match.GameMatchViewModel;
import com.fensalin.singlite.function.game.match.GameMatchViewModelKey;
import com.fensalin.singlite.function.game.room.GameIpcActivity;
import com.fensalin.singlite.function.game.room.GameRoomActivity;
import com.fensalin.singlite.function.game.room.GameRoomViewModel;
import com.fensalin.singlite.function.game.room.GameRoomViewModelKey;
import com.fensalin.singlite.function.game.sud.SudGameRoomViewModel;
import com.fensalin.singlite.function.gift.ui.MyPackActivity;
import com.fensalin.singlite.function.home.HomeViewModel;
import com.fensalin.singlite.function.home.fragment.HomeFragment;
import com.fensalin.singlite.function.home.fragment.HomeRoomsFragment;
import com.fensalin.singlite.function.home.fragment.PlayListDialog;
import com.fensalin.singlite.function.im.ui.InformationFragment;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;
import com.fensalin.singlite.function.im.ui.session.ConversationDialog;
import com.fensalin.singlite.function.im.ui.session.NewsFragment;
import com.fensalin.singlite.function.im.viewmodel.ConversationViewModel;
import com.fensalin.singlite.function.launch.dialog.HomeRoomGuideDialog;
import com.fensalin.singlite.function.launch.dialog.ToBeFishmanGuideDialog;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.launch.viewmodel.LaunchTaskViewModel;
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel;
import com.fensalin.singlite.function.login.ui.LoginWrapActivity;
import com.fensalin.singlite.function.login.ui.dialog.SetPasswordDialog;
import com.fensalin.singlite.function.login.ui.fragment.LoginFragment;
import com.fensalin.singlite.function.login.ui.fragment.LoginHomeFragment;
import com.fensalin.singlite.function.login.ui.fragment.RegisterFragment;
import com.fensalin.singlite.function.login.ui.fragment.ResetPswFragment;
import com.fensalin.singlite.function.login.ui.fragment.SetBriefFragment;
import com.fensalin.singlite.function.login.ui.fragment.VerificationCodeFragment;
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel;
import com.fensalin.singlite.function.mine.MineActivity;
import com.fensalin.singlite.function.mine.MineFragment;
import com.fensalin.singlite.function.mine.MineViewModel;
import com.fensalin.singlite.function.mine.MineViewModelKeyProvider;
import com.fensalin.singlite.function.mine.album.EditAlbumActivity;
import com.fensalin.singlite.function.mine.album.EditAlbumViewModel;
import com.fensalin.singlite.function.mine.album.EditAlbumViewModelKey;
import com.fensalin.singlite.function.mine.cover.EditCoverActivity;
import com.fensalin.singlite.function.mine.cover.EditCoverViewModel;
import com.fensalin.singlite.function.mine.cover.EditCoverViewModelKey;
import com.fensalin.singlite.function.mine.edit.EditDataActivity;
import com.fensalin.singlite.function.mine.edit.EditDataViewModel;
import com.fensalin.singlite.function.mine.edit.EditDataViewModelKey;
import com.fensalin.singlite.function.mine.edit.changearea.ChangeAreaDialogFragment;
import com.fensalin.singlite.function.mine.edit.changearea.ChangeAreaViewModel;
import com.fensalin.singlite.function.mine.edit.editbirthday.EditBirthdayDialogFragment;
import com.fensalin.singlite.function.mine.edit.editbirthday.EditBirthdayViewModel;
import com.fensalin.singlite.function.mine.edit.edithead.EditHeadDialogFragment;
import com.fensalin.singlite.function.mine.edit.editnick.EditNickActivity;
import com.fensalin.singlite.function.mine.edit.editnick.EditNickViewModel;
import com.fensalin.singlite.function.mine.edit.editnick.EditNickViewModelKey;
import com.fensalin.singlite.function.mine.edit.editsex.EditSexDialogFragment;
import com.fensalin.singlite.function.mine.edit.editsign.EditSignActivity;
import com.fensalin.singlite.function.mine.edit.editsign.EditSignViewModel;
import com.fensalin.singlite.function.mine.edit.editsign.EditSignViewModelKey;
import com.fensalin.singlite.function.mine.edit.repo.EditRepository;
import com.fensalin.singlite.function.mine.edit.repo.EditDataService;
import com.fensalin.singlite.function.mine.gift.ReceiveGiftViewModel;
import com.fensalin.singlite.function.mine.gift.ReceiveGiftViewModelKey;
import com.fensalin.singlite.function.mine.gift.ReceivedGiftActivity;
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialog;
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileViewModel;
import com.fensalin.singlite.function.mine.repo.MineRepository;
import com.fensalin.singlite.function.mine.repo.MineService;
import com.fensalin.singlite.function.mine.tab.album.AlbumActivity;
import com.fensalin.singlite.function.mine.tab.album.AlbumFragment;
import com.fensalin.singlite.function.mine.tab.album.AlbumViewModel;
import com.fensalin.singlite.function.mine.tab.album.AlbumViewModelKey;
import com.fensalin.singlite.function.mine.tab.data.MyDataFragment;
import com.fensalin.singlite.function.mine.tab.work.WorkListFragment;
import com.fensalin.singlite.function.mine.tab.work.WorkListViewModel;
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
import com.fensalin.singlite.function.party.dialog.anonymous.AnonymousUserDialogInjector;
import com.fensalin.singlite.function.party.dialog.anonymous.ClapListDialog;
import com.fensalin.singlite.function.party.dialog.audiences.AudienceFragment;
import com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceDialog;
import com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceViewModel;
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
import com.fensalin.singlite.function.party.dialog.share.SharePswRoomViewModel;
import com.fensalin.singlite.function.party.dialog.share.ThirdChannelShareFragment;
import com.fensalin.singlite.function.party.dialog.soundeffect.RoomSoundEffectDialog;
import com.fensalin.singlite.function.party.room.BaseModeFragment;
import com.fensalin.singlite.function.party.room.BaseModeFragmentInjector;
import com.fensalin.singlite.function.party.room.PartyHomeFragment;
import com.fensalin.singlite.function.party.room.PartyHomeFragmentInjector;
import com.fensalin.singlite.function.party.room.PartyMessageFragment;
import com.fensalin.singlite.function.party.room.PartyMessageFragmentInjector;
import com.fensalin.singlite.function.party.room.PartyRoomActivity;
import com.fensalin.singlite.function.party.room.PartyRoomFragment;
import com.fensalin.singlite.function.party.room.PartyRoomFragmentInjector;
import com.fensalin.singlite.function.party.room.anonymous.AnonymousModeFragment;
import com.fensalin.singlite.function.party.room.anonymous.AnonymousUserCardViewModel;
import com.fensalin.singlite.function.party.room.anonymous.ClapListViewModel;
import com.fensalin.singlite.function.party.room.common.ui.SoundEffectView;
import com.fensalin.singlite.function.party.room.movie.MovieHomeFragment;
import com.fensalin.singlite.function.party.room.movie.MovieRoomFragment;
import com.fensalin.singlite.function.party.room.movie.ui.MovieBottomLayout;
import com.fensalin.singlite.function.party.room.movie.ui.MovieBottomLayoutInjector;
import com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayout;
import com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayoutInjector;
import com.fensalin.singlite.function.party.room.setting.PartyRoomSettingDialog;
import com.fensalin.singlite.function.party.room.setting.RoomAdminListFragment;
import com.fensalin.singlite.function.party.room.setting.RoomBanListFragment;
import com.fensalin.singlite.function.party.room.setting.RoomEditFragment;
import com.fensalin.singlite.function.party.room.setting.RoomSettingHomeFragment;
import com.fensalin.singlite.function.party.room.setting.RoomSettingViewModel;
import com.fensalin.singlite.function.party.room.setting.RoomTagFragment;
import com.fensalin.singlite.function.party.room.setting.RoomThemeFragment;
import com.fensalin.singlite.function.party.room.sing.SingModeFragment;
import com.fensalin.singlite.function.party.room.talk.TalkModeFragment;
import com.fensalin.singlite.function.party.viewmodel.CreatePartyViewModel;
import com.fensalin.singlite.function.party.viewmodel.MovieRoomViewModel;
import com.fensalin.singlite.function.party.viewmodel.PartyRoomViewModel;
import com.fensalin.singlite.function.party.viewmodel.PartyTaskViewModel;
import com.fensalin.singlite.function.party.widgt.PartyBottomLayout;
import com.fensalin.singlite.function.party.widgt.PartyBottomLayoutInjector;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayoutInjector;
import com.fensalin.singlite.function.party.widgt.PartyTopLayout;
import com.fensalin.singlite.function.party.widgt.PartyTopLayoutInjector;
import com.fensalin.singlite.function.party.widgt.SpecialEffectLayout;
import com.fensalin.singlite.function.party.widgt.SpecialEffectLayoutInjector;
import com.fensalin.singlite.function.props.ui.PersonalityPropActivity;
import com.fensalin.singlite.function.props.ui.PropFragment;
import com.fensalin.singlite.function.props.ui.PropWearDialog;
import com.fensalin.singlite.function.ranklist.RankRepository;
import com.fensalin.singlite.function.ranklist.RankService;
import com.fensalin.singlite.function.ranklist.ui.RankActivity;
import com.fensalin.singlite.function.ranklist.ui.RankFragment;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterDialogFragment;
import com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFilterFragment;
import com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.CoinConsumerFragment;
import com.fensalin.singlite.function.ranklist.ui.talrilix.HotRoomsFilterFragment;
import com.fensalin.singlite.function.ranklist.ui.talrilix.HotRoomsFragment;
import com.fensalin.singlite.function.ranklist.ui.singerrank.SingerRankFragment;
import com.fensalin.singlite.function.ranklist.viewmodel.CoinConsumeRankSinglePageViewModel;
import com.fensalin.singlite.function.ranklist.viewmodel.HotRoomsRankSinglePageViewModel;
import com.fensalin.singlite.function.ranklist.viewmodel.RankTypeFilterViewModel;
import com.fensalin.singlite.function.ranklist.viewmodel.SingerRankViewModel;
import com.fensalin.singlite.function.region.RegionViewModel;
import com.fensalin.singlite.function.region.ui.LanSelectorFragment;
import com.fensalin.singlite.function.region.ui.RegionActivity;
import com.fensalin.singlite.function.region.ui.RegionSelectorFragment;
import com.fensalin.singlite.function.search.SearchViewModel;
import com.fensalin.singlite.function.search.ui.global.GlobalSearchActivity;
import com.fensalin.singlite.function.search.ui.global.SearchGamePageFragment;
import com.fensalin.singlite.function.setting.ui.SettingActivity;
import com.fensalin.singlite.function.setting.viewmodel.SettingViewModel;
import com.fensalin.singlite.function.squre.DiscoverViewModel;
import com.fensalin.singlite.function.squre.SquareFragment;
import com.fensalin.singlite.function.squre.SquareViewModel;
import com.fensalin.singlite.function.squre.comm.PictureGalleryActivity;
import com.fensalin.singlite.function.squre.recommend.RecommendFragment;
import com.fensalin.singlite.function.squre.recommend.RecommendViewModel;
import com.fensalin.singlite.function.topic.ui.TopicActivity;
import com.fensalin.singlite.function.user.bindphone.BindPhoneActivity;
import com.fensalin.singlite.function.user.bindphone.BindPhoneViewModel;
import com.fensalin.singlite.function.user.bindphone.BindPhoneViewModelKeyProvider;
import com.fensalin.singlite.function.user.medal.BadgeViewModel;
import com.fensalin.singlite.function.user.medal.ui.MedalDressDialog;
import com.fensalin.singlite.function.user.medal.ui.MedalHomeActivity;
import com.fensalin.singlite.function.user.medal.ui.MedalsFragment;
import com.fensalin.singlite.function.user.sms.SMSWebFragment;
import com.fensalin.singlite.function.user.sms.VerificationCodeActivity;

import commonapi.CommonService;
import commonapi.CommonServiceModule;

import app.community2.CommunityPublishViewModelName;

import app.im.repo.ConversationRepository;

import app.database.DatabaseProvider;

import app.square.SquareService;
import app.square.SquareServiceProvider;

import discover.focus.FocusViewModelPath;

import dispatcher.IoDispatcherModule;
import dispatcher.MainDispatcherModule;

import app.mine.birthday.EditBirthdayViewModelProvider;

import app.edit.EditDataServiceProvider;

import app.focus.di.FocusServiceModule;

import app.game.GameRepository;

import app.game2.GameService;
import app.game2.GameServiceProvider;

import invite.InviteService;
import invite.InviteModule;

import guide.MiroNexIconDialogInjector;

import app.provider.HomeRepository;

import app.home.HomeViewModelName;

import app.im.conversation.ConversationViewModelName;

import network.CommonParamsInterceptor;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.party.inject.KaraMicListFragmentInjector;
import app.party.inject.KaraMySongFragmentInjector;
import app.party.inject.KaraSearchSongFragmentInjector;
import app.party.inject.KaraSongListFragmentInjector;
import app.party.inject.KaraokeDialogInjector;

import kotlinx.coroutines.CoroutineScope;

import app.launch.names.LaunchTaskViewModelName;
import app.launch.names.MainViewModelName;

import app.invite.LoginViewModelNameProvider;

import medal.api.BadgeViewModelNameModule;
import medal.api.MedalRepository;
import medal.api.MedalService;
import medal.api.MedalServiceModule;

import app.mine.MineServiceProvider;

import app.mine.ui.MiniProfileViewModelProvider;

import movie.MovieHomeFragmentInjector;
import movie.MovieRoomFragmentInjector;

import moviedialog.MovieSchedulePopInjector;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import tp.HaloConverterFactory;

import app.network.modules.ProvideLoggingInterceptorFactory;
import app.network.modules.ProvideHeaderInterceptorFactory;
import app.network.modules.ProvideBaseUrlFactory;
import app.network.modules.ProvideInterceptorFactory;
import app.network.modules.ProvideCallAdapterFactoryBuilderFactory;
import app.network.modules.ProvideConverterFactoryBuilderFactory;
import app.network.modules.ProvideOkHttpClientFactory;
import app.network.modules.ProvideHaloConverterFactoryFactory;
import app.network.modules.CommonParamsProviders;
import app.network.modules.ProvideRetrofitFactory;

import party.api.PartyApiService;
import party.api.PartyApiModule;

import room.api.PartyRepository;
import app.redpoint2.RedPointRepository;
import app.redpoint.RedPointServiceProvider;

import app.oblerex.effect.ApplySeatDialogInjector;
import app.oblerex.effect.ApplySeatManagerDialogInjector;
import app.oblerex.effect.EnterAuthorityDialogInjector;
import app.oblerex.effect.InviteSeatDialogInjector;
import app.oblerex.effect.OptionMenuDialogInjector;
import app.oblerex.effect.PartyEmojiDialogInjector;
import app.oblerex.effect.PartyMiroNexDialogInjector;
import app.oblerex.effect.PartyMoreDialogInjector;
import app.oblerex.effect.PlayModeDialogInjector;
import app.oblerex.effect.RoomMiniDialogInjector;
import app.oblerex.effect.SeatAuthorityDialogInjector;

import app.party.ui.CreatePartyViewModelKey;
import app.party.ui.MovieRoomViewModelName;
import app.party.ui.PartyRoomViewModelName;
import app.party.ui.PartyTaskViewModelName;

import app.community.CommunityRepository;
import app.community.CommunityService;
import app.community.CommunityServiceModule;

import app.ranklist.RankServiceKt;

import rankviewmodel.CoinConsumeRankSinglePageViewModelKey;
import rankviewmodel.HotRoomsRankSinglePageViewModelKey;
import rankviewmodel.RankTypeFilterViewModelKey;
import rankviewmodel.SingerRankViewModelKey;

import recommend2.RecommendServiceModule;

import app.language.RegionRepository;
import app.language.RegionService;
import app.language.RegionServiceProvider;
import app.language.RegionViewModelNameProvider;

import reward.PartyTaskDialogInjector;

import roomapi.RoomManageService;
import roomapi.RoomManageServiceModule;
import party.api.RoomService;
import party.api.RoomServiceModule;

import app.analytics.PartyRoomActions;

import party.room.setting.RoomSettingViewModelClassName;

import roomui.SoundEffectViewInjector;

import app.search2.SearchRepository;
import app.search2.SearchViewModelResolver;

import app.setting.viewmodel.SettingViewModelKey;

import settings.SettingsRepository;
import settings.SettingsService;

import settingsapi.SettingsServiceModule;

import share.SharePasswordRoomDialogInjector;
import app.party.share.SharePswRoomViewModelNames;
import share.ShareFriendsFragmentInjector;
import share.ThirdChannelShareFragmentInjector;

import soundeffect.RoomSoundEffectDialogInjector;

import square.DiscoverViewModelKey;
import square.SquareRepository;
import square.SquareViewModelKey;

import focus.FocusViewModelName;

import recommend.RecommendViewModelNameKt;

import startup.AppStartupHandler;
import startup.AppStartupStore;

import app.gameroom.SudViewModelKeyProvider;

import app.network.main.MainRepository;
import app.network.main.MainService;
import app.network.main.MainServiceProvider;

import app.user.repo.UserDataCenter;
import app.user.repo.UserRepository;

import app.user.service.UserService;
import userapi.UserServiceModule;

import app.work2.WorkServiceProvider;

import app.work.WorkListViewModelNames;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import javax.inject.Provider;

/**
 * Holder with a single static entry point. Every nested class is private, so outside code reaches
 * the graph only through builder() and the AppComponent its Builder returns.
 */
public final class DaggerAppComponent {
  /**
   * Returns a fresh Builder on each call. The Builder constructor is private, so this is the only
   * way to obtain one, and each component built from it has its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one required module until build(). Reusing a Builder after build() yields a second
   * AppComponentImpl that shares the module object but none of the first component's cached
   * instances, because every provider field is recreated in the new component's initialize.
   */
  public static final class Builder {
    /**
     * Starts null. build() refuses to create a component while it is still null, so a caller that
     * skips applicationContextModule(...) fails at build() rather than later inside a provider
     * case.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Stores the module after passing it through Preconditions.checkNotNull and returns this so calls can be
     * chained. A later call replaces the earlier value.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The module must be set before this call. Together with its class, it is passed to Preconditions.checkBuilderRequirement
     * before the component is created, and it reaches the constructor as is.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The constructor stores the module and then runs initialize before returning. The component
      // handed back already has every provider field assigned, but no binding has been constructed
      // yet.
      return new AppComponentImpl(applicationContextModule);
    }

    private Builder() {
    }
  }

  /**
   * Application-level component. Each Provider field below is assigned once in initialize and
   * afterwards only read. A SwitchingProvider keeps a reference back to this object, so a
   * binding's dependencies are fetched from these fields when get() first runs, not captured when
   * the provider is created.
   */
  private static final class AppComponentImpl extends AppComponent {
    /**
     * Id 0. It is read only by injectApp, as is appStartupStoreProvider (id 1), and both bindings
     * are plain no-argument constructors.
     */
    private Provider<AppStartupHandler> appStartupHandlerProvider;

    private Provider<AppStartupStore> appStartupStoreProvider;

    /**
     * Id 2, the single SingLiteDB of this component. Cases 21, 28, 29, 38 and 48 read it, as do
     * injectApp, the album and mine repository helpers and several view model cases. So all of
     * them share one database object.
     */
    private Provider<SingLiteDB> databaseProvider;

    /**
     * Id 6. Only case 5 reads it, where the boxed Long becomes the first argument of the HTTP
     * client factory.
     */
    private Provider<Long> timeoutProvider;

    /**
     * The three interceptor providers share the type Interceptor, just as ioDispatcherProvider and
     * mainDispatcherProvider share CoroutineScope. Swapping two same-typed fields in a case still compiles,
     * so check names when editing the switch.
     */
    private Provider<Interceptor> bodyLimitInterceptorProvider;

    private Provider<Interceptor> authInterceptorProvider;

    private Provider<Interceptor> appInterceptorProvider;

    /**
     * Id 5. Only case 4 reads it, so the client is built the first time Retrofit is, and at that
     * moment it pulls ids 6 to 9.
     */
    private Provider<OkHttpClient> httpClientProvider;

    /**
     * Id 10. Only case 4 reads it, as the second argument to ProvideRetrofitFactory.provide.
     */
    private Provider<HaloConverterFactory> networkConfigProvider;

    /**
     * This field and the next two hold ids 11, 12 and 13. All three factories take no input, and
     * only the Retrofit case reads them.
     */
    private Provider<Converter.Factory> converterFactoryProvider;

    private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

    private Provider<String> baseUrlProvider;

    /**
     * Id 4, the one Retrofit of the component. Every service case that takes Retrofit reads this
     * field, so the first service requested builds the whole chain of ids 4 to 13. DoubleCheck
     * stores a value only after get() returns, so a factory that throws leaves nothing cached and
     * the next request runs the chain again.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Id 3. CommunityRepository (case 52) is its only reader, so the service is not created until
     * that repository is.
     */
    private Provider<CommunityService> postServiceProvider;

    /**
     * Id 15. Together with workServiceProvider (id 16), it is read only by case 14 to build the
     * WorkRepository.
     */
    private Provider<RecommendService> recommendServiceProvider;

    private Provider<WorkService> workServiceProvider;

    /**
     * Id 17. Cases 14, 21, 28, 29, 35, 47 and 53 receive this CoroutineScope. Because the field is
     * memoized, all those repositories work on the same scope object.
     */
    private Provider<CoroutineScope> ioDispatcherProvider;

    /**
     * Id 57. getRepo() and provideRoomService() both return the instance held here.
     */
    private Provider<app.game.GameRoomRepository> gameRoomRepositoryProvider;

    /**
     * Id 58, built with no arguments. noticeRepository() is the only way out of the component.
     */
    private Provider<app.ui.notice.AppNoticeRepository> noticeRepositoryProvider;

    /**
     * Id 59. Only bossRepository() exposes it, and no other binding depends on it.
     */
    private Provider<app.boss.BossRepository> bossRepositoryProvider;

    /**
     * Id 60, the highest id in use. getGiftAdService() is its only reader.
     */
    private Provider<gift.GiftAdService> giftAdServiceProvider;

    /**
     * Id 14, a WorkRepository. recommendRepository() returns it, and the discover.focus
     * FocusViewModel (view model id 17) receives the same instance.
     */
    private Provider<WorkRepository> recommendRepositoryProvider;

    /**
     * Id 19. Cases 18, 54 and 57 each build a different repository over this one GameService
     * object.
     */
    private Provider<GameService> gameServiceProvider;

    /**
     * Id 18. gameRepository() and sharedGameRepository() both return this instance.
     * GameMatchViewModel instead reads id 54, a second GameRepository over the same service, so
     * state held inside one object is not visible through the other.
     */
    private Provider<GameRepository> gameRepositoryProvider;

    /**
     * Id 20. commonService() is its only reader.
     */
    private Provider<CommonService> commonServiceProvider;

    /**
     * Id 21, a MiroNexManager. accountRepository() and miroNexManager() return the same object,
     * and LoginViewModel and SettingViewModel are constructed with it too.
     */
    private Provider<MiroNexManager> accountRepositoryProvider;

    /**
     * Id 22, built with no arguments. appStateHolder() is its only reader.
     */
    private Provider<AppStateHolder> appStateHolderProvider;

    /**
     * Id 23. homeCache() and getDialogs() return the same HomeRepository that HomeViewModel is
     * constructed with.
     */
    private Provider<HomeRepository> homeCacheProvider;

    /**
     * Id 24. conversationRepository() and ConversationViewModel share this one instance.
     */
    private Provider<ConversationRepository> conversationRepositoryProvider;

    /**
     * Id 25, an InviteService. GameRoomViewModel (view model id 21) is its only reader.
     */
    private Provider<InviteService> gameRoomServiceProvider;

    /**
     * Id 27. Only case 26 reads it, to build MainRepository.
     */
    private Provider<MainService> taskServiceProvider;

    /**
     * Id 26. taskRepository() and getService() both return it, and LaunchTaskViewModel and
     * MainViewModel receive the same object.
     */
    private Provider<MainRepository> taskRepositoryProvider;

    /**
     * Id 28, the LoginRepository. getLoginRepository() and appConfigRepository() return it, and
     * view model cases 9, 17, 18, 21, 25, 26, 27, 36 and 44 all receive this same instance.
     */
    private Provider<LoginRepository> appConfigRepositoryProvider;

    /**
     * Id 30. Only roomService() reads it; no repository case takes a RoomService.
     */
    private Provider<RoomService> roomServiceProvider;

    /**
     * Id 29, the PartyRepository. roomRepository(), CreatePartyViewModel, HomeViewModel and
     * RoomSettingViewModel all receive this one object.
     */
    private Provider<PartyRepository> roomRepositoryProvider;

    /**
     * Id 31. roomManageService() is its only reader.
     */
    private Provider<RoomManageService> roomManageServiceProvider;

    /**
     * Id 32. The same PartyApiService is passed into PartyRepository (case 29), returned by
     * getPartyApi(), and given to RoomAudienceViewModel and RoomSettingViewModel.
     */
    private Provider<PartyApiService> partyServiceProvider;

    /**
     * Id 33, holding the RedPointRepository. partyRepository() returns it, and view model cases
     * 18, 22, 26, 27, 32 and 43 read it directly.
     */
    private Provider<RedPointRepository> partyRepositoryProvider;

    /**
     * Id 34. Only case 55 reads it, to build RegionRepository.
     */
    private Provider<RegionService> regionServiceProvider;

    /**
     * Id 36. SquareRepository (case 35) and FocusRepository (case 53) both read it, so they share
     * one FocusService.
     */
    private Provider<FocusService> focusServiceProvider;

    /**
     * Id 37. Only case 35 reads it.
     */
    private Provider<SquareService> discoverServiceProvider;

    /**
     * Id 35. It leaves the component only through squareRepository(); no view model case takes a
     * SquareRepository.
     */
    private Provider<SquareRepository> squareRepositoryProvider;

    /**
     * Id 39. Only case 38 and EditDataViewModel read it, so the main scope stays unbuilt until one
     * of those is requested.
     */
    private Provider<CoroutineScope> mainDispatcherProvider;

    /**
     * Id 38, the UserDataCenter. userRepository() returns it, and it is passed into UserRepository
     * (case 47), the album and mine repository helpers, and twelve view model cases directly, so
     * all of them see one user data object.
     */
    private Provider<UserDataCenter> userRepositoryProvider;

    /**
     * Id 41. Only case 40 reads it, to build settingsRepositoryProvider (id 40).
     */
    private Provider<SettingsService> settingsServiceProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Id 42. No case in this class reads it; it is used by albumDataSource() and mineRepository()
     * in the view model component.
     */
    private Provider<MineService> mineServiceProvider;

    /**
     * Id 43. Read only by albumDataSource() in the view model component.
     */
    private Provider<AlbumApi> albumServiceProvider;

    /**
     * Id 45. Only case 44 reads it, to build MedalRepository.
     */
    private Provider<MedalService> medalServiceProvider;

    /**
     * Id 46. Cases 44 and 47 and the mine repository helper all receive this same UserService.
     */
    private Provider<UserService> userServiceProvider;

    /**
     * Id 44. BadgeViewModel is its only consumer.
     */
    private Provider<MedalRepository> medalRepositoryProvider;

    /**
     * Id 47. BindPhone, Mine, MiniProfile and Setting view models (view model ids 3, 27, 28 and
     * 40) share this UserRepository.
     */
    private Provider<UserRepository> userProfileRepositoryProvider;

    /**
     * Id 49. Only case 48 reads it; the resulting EditRepository (id 48) goes to view model cases
     * 4, 14, 15 and 16.
     */
    private Provider<EditDataService> editDataServiceProvider;

    private Provider<EditRepository> editDataRepositoryProvider;

    /**
     * Id 51. Only case 50 reads it; the RankRepository (id 50) is shared by view model cases 6,
     * 23, 33 and 42.
     */
    private Provider<RankService> rankServiceProvider;

    private Provider<RankRepository> rankRepositoryProvider;

    /**
     * Id 52. CommunityPublishViewModel, the squre.focus FocusViewModel and SquareViewModel receive
     * this one CommunityRepository.
     */
    private Provider<CommunityRepository> postRepositoryProvider;

    /**
     * Id 53. Only the discover.focus FocusViewModel (view model id 17) reads it.
     */
    private Provider<FocusRepository> focusRepositoryProvider;

    /**
     * Id 54. Only GameMatchViewModel reads this second GameRepository.
     */
    private Provider<GameRepository> gameMatchRepositoryProvider;

    /**
     * Id 55. Only RegionViewModel reads it.
     */
    private Provider<RegionRepository> regionRepositoryProvider;

    /**
     * Id 56. Only SearchViewModel reads it.
     */
    private Provider<SearchRepository> searchRepositoryProvider;

    /**
     * Self-reference handed to every SwitchingProvider and child builder. Instance field
     * initializers run before the constructor body, so the field is set before initialize creates
     * any provider that captures it.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Used by every case that needs the application context: the database, network config, several
     * repositories, and the view models that take ApplicationContextModule_ProvideApplicationFactory.provideApplication of it.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Its only caller is injectApp. The result is not cached here, so each call repeats the call
     * with Collections.emptyMap().
     */
    private f3.a_2 workerFactory() {
      return f3.d_2.a(Collections.emptyMap());
    }

    /**
     * Each field is wrapped in DoubleCheck, so its case runs at most once and concurrent first
     * requests still see one instance. The order of assignments does not affect results: a
     * SwitchingProvider only records its id, and no get() can run until the constructor has
     * returned and every field is set.
     */
    private void initialize(ApplicationContextModule applicationContextModuleParam) {
      this.gameRoomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 57));
      this.noticeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 58));
      this.bossRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 59));
      this.giftAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 60));
      // To add a binding, pick an unused id (0 to 60 are taken, so 61 is next), add a case with
      // that id to SwitchingProvider.get, and assign the field here. The id must point at a case
      // that returns the field's type.
      this.appStartupHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      this.appStartupStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
      this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
      this.timeoutProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
      this.bodyLimitInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
      this.appInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
      this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      this.networkConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
      this.converterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
      this.callAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
      this.baseUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
      // Worked example of lazy resolution. The first request for UserService runs id 46, which
      // calls retrofitProvider.get() and runs id 4. That pulls ids 5, 10, 11, 12 and 13, and id 5
      // in turn pulls 6, 7, 8 and 9. Each result is then cached, so the next service needing
      // Retrofit runs only its own case.
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      this.postServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
      this.recommendServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
      this.workServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
      this.ioDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
      this.recommendRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
      this.gameServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
      this.gameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
      this.commonServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
      this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
      this.appStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
      this.homeCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
      this.conversationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
      this.gameRoomServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
      this.taskServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
      this.taskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
      this.appConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 28));
      this.roomServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 30));
      this.roomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 29));
      this.roomManageServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 31));
      this.partyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 32));
      this.partyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 33));
      this.regionServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 34));
      this.focusServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 36));
      this.discoverServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 37));
      this.squareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 35));
      this.mainDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 39));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 38));
      this.settingsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 41));
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 40));
      this.mineServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 42));
      this.albumServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 43));
      this.medalServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 45));
      this.userServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 46));
      this.medalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 44));
      this.userProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 47));
      this.editDataServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 49));
      this.editDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 48));
      this.rankServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 51));
      this.rankRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 50));
      this.postRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 52));
      this.focusRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 53));
      this.gameMatchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 54));
      this.regionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 55));
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 56));
    }

    /**
     * Sets four members in a fixed order. The get() calls here are typically where the startup
     * objects and the database (id 2) are first built, so a failure while creating the database
     * surfaces from inject(App). The method returns the same instance it was given.
     */
    private App injectApp(App app) {
      AppMembersInjector.injectWorkerFactory(app, workerFactory());
      AppMembersInjector.injectAppStartupHandler(app, appStartupHandlerProvider.get());
      AppMembersInjector.injectAppStartupStore(app, appStartupStoreProvider.get());
      AppMembersInjector.injectDatabase(app, databaseProvider.get());
      return app;
    }

    /**
     * Accessors like this one only forward to a memoized field. Repeated calls, including calls
     * made on behalf of different activities, return one shared instance per AppComponentImpl.
     */
    @Override
    public PartyRepository roomRepository() {
      return roomRepositoryProvider.get();
    }

    @Override
    public LoginRepository appConfigRepository() {
      return appConfigRepositoryProvider.get();
    }

    @Override
    public MiroNexManager accountRepository() {
      return accountRepositoryProvider.get();
    }

    @Override
    public MainRepository taskRepository() {
      return taskRepositoryProvider.get();
    }

    @Override
    public RoomManageService roomManageService() {
      return roomManageServiceProvider.get();
    }

    @Override
    public WorkRepository recommendRepository() {
      return recommendRepositoryProvider.get();
    }

    @Override
    public GameRepository gameRepository() {
      return gameRepositoryProvider.get();
    }

    @Override
    public ConversationRepository conversationRepository() {
      return conversationRepositoryProvider.get();
    }

    @Override
    public RoomService roomService() {
      return roomServiceProvider.get();
    }

    @Override
    public GameService gameService() {
      return gameServiceProvider.get();
    }

    @Override
    public AppStateHolder appStateHolder() {
      return appStateHolderProvider.get();
    }

    @Override
    public SettingsRepository settingsRepository() {
      return settingsRepositoryProvider.get();
    }

    @Override
    public UserDataCenter userRepository() {
      return userRepositoryProvider.get();
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public SquareRepository squareRepository() {
      return squareRepositoryProvider.get();
    }

    @Override
    public CommonService commonService() {
      return commonServiceProvider.get();
    }

    /**
     * The set is fixed empty here; nothing in this component adds entries to it, and the returned
     * set is immutable.
     */
    @Override
    public Set<Boolean> q() {
      return Collections.emptySet();
    }

    @Override
    public HomeRepository homeCache() {
      return homeCacheProvider.get();
    }

    /**
     * Reads the same field as gameRepository(), not gameMatchRepositoryProvider, so both accessors
     * hand out the id-18 instance.
     */
    @Override
    public GameRepository sharedGameRepository() {
      return gameRepositoryProvider.get();
    }

    @Override
    public RedPointRepository partyRepository() {
      return partyRepositoryProvider.get();
    }

    @Override
    public app.game.GameRoomRepository getRepo() {
      return gameRoomRepositoryProvider.get();
    }

    /**
     * Returns the same id-57 GameRoomRepository as getRepo(); neither accessor constructs a
     * service of its own.
     */
    @Override
    public app.game.GameRoomRepository provideRoomService() {
      return gameRoomRepositoryProvider.get();
    }

    /**
     * Same field as appConfigRepository(), so both return one LoginRepository.
     */
    @Override
    public LoginRepository getLoginRepository() {
      return appConfigRepositoryProvider.get();
    }

    /**
     * Same field as homeCache(), so both return one HomeRepository.
     */
    @Override
    public HomeRepository getDialogs() {
      return homeCacheProvider.get();
    }

    @Override
    public gift.GiftAdService getGiftAdService() {
      return giftAdServiceProvider.get();
    }

    @Override
    public app.boss.BossRepository bossRepository() {
      return bossRepositoryProvider.get();
    }

    /**
     * Same field as accountRepository(), so both return one MiroNexManager.
     */
    @Override
    public MiroNexManager miroNexManager() {
      return accountRepositoryProvider.get();
    }

    @Override
    public app.ui.notice.AppNoticeRepository noticeRepository() {
      return noticeRepositoryProvider.get();
    }

    /**
     * Same field as taskRepository(), so both return one MainRepository.
     */
    @Override
    public MainRepository getService() {
      return taskRepositoryProvider.get();
    }

    /**
     * Returns the service itself, the very object that PartyRepository (case 29) and two view
     * models also hold.
     */
    @Override
    public PartyApiService getPartyApi() {
      return partyServiceProvider.get();
    }

    /**
     * Creates a new ActivityRetainedCBuilder on every call. Each build() from it makes a separate
     * retained component, while all of them share this application component's singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder u() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * The module is stored before initialize because cases 2, 10, 21, 28 and 38 and several view
     * model cases read applicationContextModule. initialize only creates providers, so no case
     * runs during construction.
     */
    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    // Creates the singleton binding registered under the given id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back-reference used to read sibling provider fields when get() runs. Every dependency a
       * case needs is fetched through it, never stored in this provider.
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Fixed at construction; selects one case in get(). An id with no matching case is not
       * detected when the provider is created, only when get() first runs and throws
       * AssertionError carrying the id.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
            return (T) new AppStartupHandler();
          case 1:
            return (T) new AppStartupStore();
          case 2:
            // The database needs the application context, read from the module field through
            // ApplicationContextModule_ProvideContextFactory.provideContext. Case 10 reads it the same way.
            return (T) DatabaseProvider.provideDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
          case 3:
            return (T) CommunityServiceModule.provideCommunityService((Retrofit) appComponentImpl.retrofitProvider.get());
          case 4:
            // The arguments follow the parameter order of ProvideRetrofitFactory.provide: client (id 5),
            // network config (10), converter factory (11), call adapter factory (12) and base URL
            // (13). Most service cases below depend on this one through retrofitProvider.
            return (T) ProvideRetrofitFactory.provide((OkHttpClient) appComponentImpl.httpClientProvider.get(),
                (HaloConverterFactory) appComponentImpl.networkConfigProvider.get(),
                (Converter.Factory) appComponentImpl.converterFactoryProvider.get(),
                (CallAdapter.Factory) appComponentImpl.callAdapterFactoryProvider.get(),
                (String) appComponentImpl.baseUrlProvider.get());
          case 5:
            // The interceptors go in the order body limit, auth, app. All three have type Interceptor, so
            // this order is the only thing tying each one to its parameter of
            // ProvideOkHttpClientFactory.provide.
            return (T) ProvideOkHttpClientFactory.provide((Long) appComponentImpl.timeoutProvider.get(),
                (Interceptor) appComponentImpl.bodyLimitInterceptorProvider.get(),
                (Interceptor) appComponentImpl.authInterceptorProvider.get(),
                (Interceptor) appComponentImpl.appInterceptorProvider.get());
          // The boxed value lets the generic return carry a primitive long; case 5 casts it back
          // to Long.
          case 6:
            return (T) Long.valueOf(CommonParamsProviders.instance.provideDefaultTimeout());
          case 7:
            // This case creates a new CommonParamsInterceptor each time it runs.
            return (T) ProvideInterceptorFactory.provide(new CommonParamsInterceptor());
          // Takes no input. Cases 7, 8 and 9 depend neither on each other nor on the application
          // context, so they are built only when case 5 asks for them.
          case 8:
            return (T) ProvideHeaderInterceptorFactory.provide();
          case 9:
            return (T) ProvideLoggingInterceptorFactory.provide();
          // The HaloConverterFactory is the only network piece built from the application object,
          // and it is created at the same moment Retrofit is first built.
          case 10:
            return (T) ProvideHaloConverterFactoryFactory.provide(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
          // Cases 11 to 13 call argument-free factories. The base URL comes from
          // ProvideBaseUrlFactory.provide() with no input from this component.
          case 11:
            return (T) ProvideConverterFactoryBuilderFactory.provide();
          case 12:
            return (T) ProvideCallAdapterFactoryBuilderFactory.provide();
          case 13:
            return (T) ProvideBaseUrlFactory.provide();
          // WorkRepository takes the recommend service, the work service and the IO scope in that
          // order. The two services have distinct types, so swapping them would not compile.
          case 14:
            return (T) new WorkRepository((RecommendService) appComponentImpl.recommendServiceProvider.get(),
                (WorkService) appComponentImpl.workServiceProvider.get(),
                (CoroutineScope) appComponentImpl.ioDispatcherProvider.get());
          case 15:
            return (T) RecommendServiceModule.provideService((Retrofit) appComponentImpl.retrofitProvider.get());
          case 16:
            return (T) WorkServiceProvider.provideWorkService((Retrofit) appComponentImpl.retrofitProvider.get());
          // The IO scope is created once here and shared; see ioDispatcherProvider for its
          // readers.
          case 17:
            return (T) IoDispatcherModule.provide();
          // Built the same way as case 54. Keeping two ids yields two separate GameRepository
          // objects over one GameService.
          case 18:
            return (T) new GameRepository((GameService) appComponentImpl.gameServiceProvider.get());
          case 19:
            return (T) GameServiceProvider.provideGameService((Retrofit) appComponentImpl.retrofitProvider.get());
          case 20:
            return (T) CommonServiceModule.provide((Retrofit) appComponentImpl.retrofitProvider.get());
          case 21:
            // MiroNexManager, LoginRepository and UserDataCenter take ApplicationContextModule_ProvideApplicationFactory.provideApplication of the
            // module, a different call from the ApplicationContextModule_ProvideContextFactory.provideContext used in cases 2 and 10. Keep each call as
            // it is when moving arguments.
            return (T) new MiroNexManager((CoroutineScope) appComponentImpl.ioDispatcherProvider.get(),
                (SingLiteDB) appComponentImpl.databaseProvider.get(),
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
          // Cases 22 to 24 call no-argument constructors, so these objects hold no reference to
          // the network stack or the database and are cheap to build first.
          case 22:
            return (T) new AppStateHolder();
          case 23:
            return (T) new HomeRepository();
          case 24:
            return (T) new ConversationRepository();
          case 25:
            return (T) InviteModule.provideInviteService((Retrofit) appComponentImpl.retrofitProvider.get());
          case 26:
            return (T) new MainRepository((MainService) appComponentImpl.taskServiceProvider.get());
          case 27:
            return (T) MainServiceProvider.get((Retrofit) appComponentImpl.retrofitProvider.get());
          // Same argument order as case 21: IO scope, database, application object.
          case 28:
            return (T) new LoginRepository((CoroutineScope) appComponentImpl.ioDispatcherProvider.get(),
                (SingLiteDB) appComponentImpl.databaseProvider.get(),
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
          // Requesting PartyRepository also builds PartyApiService (id 32), and through it
          // Retrofit, plus the database. The argument order is service, scope, database.
          case 29:
            return (T) new PartyRepository((PartyApiService) appComponentImpl.partyServiceProvider.get(),
                (CoroutineScope) appComponentImpl.ioDispatcherProvider.get(),
                (SingLiteDB) appComponentImpl.databaseProvider.get());
          case 30:
            return (T) RoomServiceModule.provideRoomService((Retrofit) appComponentImpl.retrofitProvider.get());
          case 31:
            return (T) RoomManageServiceModule.provide((Retrofit) appComponentImpl.retrofitProvider.get());
          case 32:
            return (T) PartyApiModule.providePartyApi((Retrofit) appComponentImpl.retrofitProvider.get());
          case 33:
            // The one RedPointRepository of the application, on the red point endpoints of the app's
            // Retrofit. Several view models and every PartyRoomActions read it through this case.
            return (T) new RedPointRepository(RedPointServiceProvider.provideRedPointService((Retrofit) appComponentImpl.retrofitProvider.get()));
          case 34:
            return (T) RegionServiceProvider.provide((Retrofit) appComponentImpl.retrofitProvider.get());
          // The argument order is focus service, square service, scope. The FocusService passed
          // here is the same instance FocusRepository (case 53) gets.
          case 35:
            return (T) new SquareRepository((FocusService) appComponentImpl.focusServiceProvider.get(),
                (SquareService) appComponentImpl.discoverServiceProvider.get(),
                (CoroutineScope) appComponentImpl.ioDispatcherProvider.get());
          case 36:
            return (T) FocusServiceModule.provideFocusService((Retrofit) appComponentImpl.retrofitProvider.get());
          case 37:
            return (T) SquareServiceProvider.provide((Retrofit) appComponentImpl.retrofitProvider.get());
          case 38:
            // UserDataCenter is the only application-level object here that gets the main
            // dispatcher (id 39) rather than the IO dispatcher (id 17). Both have type CoroutineScope, so
            // passing the other one would compile unnoticed.
            return (T) new UserDataCenter((SingLiteDB) appComponentImpl.databaseProvider.get(),
                (CoroutineScope) appComponentImpl.mainDispatcherProvider.get(),
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
          // Main scope. It is built only when case 38 or EditDataViewModel first needs it.
          case 39:
            return (T) MainDispatcherModule.provide();
          // SettingsRepository wraps the service of id 41, and settingsRepository() is the only
          // accessor for it.
          case 40:
            return (T) new SettingsRepository((SettingsService) appComponentImpl.settingsServiceProvider.get());
          case 41:
            return (T) SettingsServiceModule.provide((Retrofit) appComponentImpl.retrofitProvider.get());
          case 42:
            return (T) MineServiceProvider.provide((Retrofit) appComponentImpl.retrofitProvider.get());
          case 43:
            return (T) AlbumApiModule.provideAlbumApi((Retrofit) appComponentImpl.retrofitProvider.get());
          // MedalRepository takes both the medal and user services. Building it also builds
          // UserService (id 46), which UserRepository and MineRepository then reuse.
          case 44:
            return (T) new MedalRepository((MedalService) appComponentImpl.medalServiceProvider.get(),
                (UserService) appComponentImpl.userServiceProvider.get());
          case 45:
            return (T) MedalServiceModule.provideMedalService((Retrofit) appComponentImpl.retrofitProvider.get());
          case 46:
            return (T) UserServiceModule.provide((Retrofit) appComponentImpl.retrofitProvider.get());
          case 47:
            // UserRepository depends on UserDataCenter (id 38), so a request for it also
            // goes through case 38 and the main dispatcher.
            return (T) new UserRepository((UserService) appComponentImpl.userServiceProvider.get(),
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get(),
                (CoroutineScope) appComponentImpl.ioDispatcherProvider.get());
          // The database comes first and the service second, the reverse of most repositories in
          // this switch.
          case 48:
            return (T) new EditRepository((SingLiteDB) appComponentImpl.databaseProvider.get(),
                (EditDataService) appComponentImpl.editDataServiceProvider.get());
          case 49:
            return (T) EditDataServiceProvider.get((Retrofit) appComponentImpl.retrofitProvider.get());
          case 50:
            return (T) new RankRepository((RankService) appComponentImpl.rankServiceProvider.get());
          case 51:
            return (T) RankServiceKt.provideRankService((Retrofit) appComponentImpl.retrofitProvider.get());
          case 52:
            return (T) new CommunityRepository((CommunityService) appComponentImpl.postServiceProvider.get());
          case 53:
            return (T) new FocusRepository((FocusService) appComponentImpl.focusServiceProvider.get(),
                (CoroutineScope) appComponentImpl.ioDispatcherProvider.get());
          case 54:
            return (T) new GameRepository((GameService) appComponentImpl.gameServiceProvider.get());
          case 55:
            return (T) new RegionRepository((RegionService) appComponentImpl.regionServiceProvider.get());
          // SearchRepository has no dependencies, so requesting it never triggers the network
          // chain.
          case 56:
            return (T) new SearchRepository();
          // Uses the same GameService as cases 18 and 54. The package is spelled out because
          // GameRoomRepository is not imported.
          case 57:
            return (T) new app.game.GameRoomRepository((GameService) appComponentImpl.gameServiceProvider.get());
          case 58:
            return (T) new app.ui.notice.AppNoticeRepository();
          // The BossApi is created from Retrofit inline rather than under its own id, so no other
          // binding can share it. Since this case runs once per component, create() is called once
          // too.
          case 59:
            return (T) new app.boss.BossRepository(((Retrofit) appComponentImpl.retrofitProvider.get()).create(app.boss.BossApi.class));
          // The gift ad service comes from its module's static factory over the shared Retrofit,
          // like most service cases above.
          case 60:
            return (T) gift.GiftAdServiceModule.provideGiftAdService((Retrofit) appComponentImpl.retrofitProvider.get());
          // Reached only by an id assigned in initialize that has no matching case above.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-scope component. It holds one memoized value under id 0 and creates activity
   * builders, and it stores only the application component, so everything below reaches singletons
   * through appComponentImpl.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Wraps id 0 in DoubleCheck, so a() returns one object for the life of this component.
     */
    private void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * Memoized; the first call runs SwitchingProvider case 0, and later calls return the cached
     * value.
     */
    @Override
    public ActivityRetainedLifecycle a() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * New ActivityCBuilder on each call. Each activity built from it shares this retained
     * component but gets its own ActivityCImpl and thus its own PartyRoomActions.
     */
    @Override
    public ActivityComponentBuilder b() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    /**
     * initialize only wraps id 0 and builds nothing, so constructing a retained component costs no
     * work from the application graph.
     */
    private ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      initialize();
    }

    /**
     * Only id 0 is valid at this level. get() checks the id before producing anything, so a wrong
     * id fails on the first a() call rather than at construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) dagger.hilt.android.internal.managers.c_2.a();
      }
    }
  }

  /**
   * Component for view models, built once per ViewModelCBuilder.build(). Unlike the application
   * component, these provider fields are assigned without DoubleCheck.provider, and every case in get() calls
   * a constructor. So each get() returns a new view model.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    /**
     * These fields are declared in a different order from their ids. The id set in initialize
     * decides what each builds, so the field's type parameter and its case must be kept in step by
     * hand.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<HotRoomsRankSinglePageViewModel> hotRoomsRankSinglePageViewModelProvider;

    private Provider<LaunchTaskViewModel> launchTaskViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MineViewModel> mineViewModelProvider;

    private Provider<MiniProfileViewModel> miniProfileViewModelProvider;

    private Provider<MomentViewModel> momentViewModelProvider;

    private Provider<MovieRoomViewModel> movieRoomViewModelProvider;

    private Provider<PartyRoomViewModel> partyRoomViewModelProvider;

    private Provider<PartyTaskViewModel> partyTaskViewModelProvider;

    private Provider<RankTypeFilterViewModel> rankTypeFilterViewModelProvider;

    private Provider<ReceiveGiftViewModel> receiveGiftViewModelProvider;

    private Provider<RecommendViewModel> recommendViewModelProvider;

    private Provider<RegionViewModel> regionViewModelProvider;

    private Provider<RoomAudienceViewModel> roomAudienceViewModelProvider;

    private Provider<RoomSettingViewModel> roomSettingViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SharePswRoomViewModel> sharePswRoomViewModelProvider;

    private Provider<SingerRankViewModel> singerRankViewModelProvider;

    private Provider<SquareViewModel> squareViewModelProvider;

    private Provider<SudGameRoomViewModel> sudGameRoomViewModelProvider;

    private Provider<WorkListViewModel> workListViewModelProvider;

    private Provider<AlbumViewModel> albumViewModelProvider;

    private Provider<AnonymousUserCardViewModel> anonymousUserCardViewModelProvider;

    private Provider<BadgeViewModel> badgeViewModelProvider;

    private Provider<BindPhoneViewModel> bindPhoneViewModelProvider;

    private Provider<ChangeAreaViewModel> changeAreaViewModelProvider;

    private Provider<ClapListViewModel> clapListViewModelProvider;

    private Provider<CoinConsumeRankSinglePageViewModel> coinConsumeRankSinglePageViewModelProvider;

    private Provider<CommunityPublishViewModel> communityPublishViewModelProvider;

    private Provider<ConversationViewModel> conversationViewModelProvider;

    private Provider<CreatePartyViewModel> createPartyViewModelProvider;

    private Provider<DiscoverViewModel> discoverViewModelProvider;

    private Provider<EditAlbumViewModel> editAlbumViewModelProvider;

    private Provider<EditBirthdayViewModel> editBirthdayViewModelProvider;

    private Provider<EditCoverViewModel> editCoverViewModelProvider;

    private Provider<EditDataViewModel> editDataViewModelProvider;

    private Provider<EditNickViewModel> editNickViewModelProvider;

    private Provider<EditSignViewModel> editSignViewModelProvider;

    private Provider<FocusViewModel> focusViewModelProvider;

    /**
     * Id 18, the FocusViewModel from the squre.focus package. The field above (id 17) holds the
     * one imported from discover.focus, and the two are told apart only by package.
     */
    private Provider<com.fensalin.singlite.function.squre.focus.FocusViewModel> focusViewModelProvider2;

    private Provider<GameDownloadViewModel> gameDownloadViewModelProvider;

    private Provider<GameMatchViewModel> gameMatchViewModelProvider;

    private Provider<GameRoomViewModel> gameRoomViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The one handle of this component. Every view model case that takes a handle, for example 1,
     * 4, 6, 12 to 16 and 19, receives this same object, so view models built from one
     * ViewModelCImpl share saved state.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Not memoized: each call builds a new AlbumRepository from four application singletons.
     * AlbumViewModel, EditAlbumViewModel, EditCoverViewModel and MineViewModel therefore each get
     * their own repository, while sharing the services, database and UserDataCenter underneath.
     */
    private AlbumRepository albumDataSource() {
      return new AlbumRepository((MineService) appComponentImpl.mineServiceProvider.get(),
          (AlbumApi) appComponentImpl.albumServiceProvider.get(),
          (SingLiteDB) appComponentImpl.databaseProvider.get(),
          (UserDataCenter) appComponentImpl.userRepositoryProvider.get());
    }

    /**
     * Assigns ids 0 to 45 in alphabetical order of view model name, the same order as the keys in
     * a() and in ActivityCImpl.getViewModelKeys(). No case runs here.
     */
    private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.albumViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.anonymousUserCardViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.badgeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bindPhoneViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changeAreaViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.clapListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.coinConsumeRankSinglePageViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.communityPublishViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.conversationViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.createPartyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.discoverViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.editAlbumViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.editBirthdayViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.editCoverViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.editDataViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.editNickViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.editSignViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.focusViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.focusViewModelProvider2 = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.gameDownloadViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.gameMatchViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.gameRoomViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.homeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.hotRoomsRankSinglePageViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.launchTaskViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.mainViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.mineViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.miniProfileViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.momentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.movieRoomViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.partyRoomViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.partyTaskViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.rankTypeFilterViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.receiveGiftViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.recommendViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.regionViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.roomAudienceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.roomSettingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.searchViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.settingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.sharePswRoomViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.singerRankViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.squareViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.sudGameRoomViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.workListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 45);
    }

    /**
     * Like albumDataSource(), this builds a new MineRepository on every call. MineViewModel (case
     * 27) and ReceiveGiftViewModel (case 34) each get a separate one over shared services,
     * UserDataCenter and database.
     */
    private MineRepository mineRepository() {
      return new MineRepository((UserService) appComponentImpl.userServiceProvider.get(),
          (MineService) appComponentImpl.mineServiceProvider.get(),
          (UserDataCenter) appComponentImpl.userRepositoryProvider.get(),
          (SingLiteDB) appComponentImpl.databaseProvider.get());
    }

    // Keys are the fully qualified view model class names.
    @Override
    public Map<String, Provider<ViewModel>> a() {
      // The argument 46 equals the number of entries that follow; keep them equal when adding or
      // removing one. Keys are string literals, so renaming or moving a view model class leaves
      // the old name here unless it is edited too. Two keys end in FocusViewModel and differ only
      // by package. ActivityCImpl.getViewModelKeys() lists the same 46 view models through their key classes, and
      // both lists need the same additions.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(46)
          .put("com.fensalin.singlite.function.mine.tab.album.AlbumViewModel", (Provider) albumViewModelProvider)
          .put("com.fensalin.singlite.function.party.room.anonymous.AnonymousUserCardViewModel", (Provider) anonymousUserCardViewModelProvider)
          .put("com.fensalin.singlite.function.user.medal.BadgeViewModel", (Provider) badgeViewModelProvider)
          .put("com.fensalin.singlite.function.user.bindphone.BindPhoneViewModel", (Provider) bindPhoneViewModelProvider)
          .put("com.fensalin.singlite.function.mine.edit.changearea.ChangeAreaViewModel", (Provider) changeAreaViewModelProvider)
          .put("com.fensalin.singlite.function.party.room.anonymous.ClapListViewModel", (Provider) clapListViewModelProvider)
          .put("com.fensalin.singlite.function.ranklist.viewmodel.CoinConsumeRankSinglePageViewModel", (Provider) coinConsumeRankSinglePageViewModelProvider)
          .put("com.fensalin.singlite.function.community.viewmodel.CommunityPublishViewModel", (Provider) communityPublishViewModelProvider)
          .put("com.fensalin.singlite.function.im.viewmodel.ConversationViewModel", (Provider) conversationViewModelProvider)
          .put("com.fensalin.singlite.function.party.viewmodel.CreatePartyViewModel", (Provider) createPartyViewModelProvider)
          .put("com.fensalin.singlite.function.squre.DiscoverViewModel", (Provider) discoverViewModelProvider)
          .put("com.fensalin.singlite.function.mine.album.EditAlbumViewModel", (Provider) editAlbumViewModelProvider)
          .put("com.fensalin.singlite.function.mine.edit.editbirthday.EditBirthdayViewModel", (Provider) editBirthdayViewModelProvider)
          .put("com.fensalin.singlite.function.mine.cover.EditCoverViewModel", (Provider) editCoverViewModelProvider)
          .put("com.fensalin.singlite.function.mine.edit.EditDataViewModel", (Provider) editDataViewModelProvider)
          .put("com.fensalin.singlite.function.mine.edit.editnick.EditNickViewModel", (Provider) editNickViewModelProvider)
          .put("com.fensalin.singlite.function.mine.edit.editsign.EditSignViewModel", (Provider) editSignViewModelProvider)
          .put("com.fensalin.singlite.function.discover.focus.FocusViewModel", (Provider) focusViewModelProvider)
          .put("com.fensalin.singlite.function.squre.focus.FocusViewModel", (Provider) focusViewModelProvider2)
          .put("com.fensalin.singlite.function.game.download.GameDownloadViewModel", (Provider) gameDownloadViewModelProvider)
          .put("com.fensalin.singlite.function.game.match.GameMatchViewModel", (Provider) gameMatchViewModelProvider)
          .put("com.fensalin.singlite.function.game.room.GameRoomViewModel", (Provider) gameRoomViewModelProvider)
          .put("com.fensalin.singlite.function.home.HomeViewModel", (Provider) homeViewModelProvider)
          .put("com.fensalin.singlite.function.ranklist.viewmodel.HotRoomsRankSinglePageViewModel", (Provider) hotRoomsRankSinglePageViewModelProvider)
          .put("com.fensalin.singlite.function.launch.viewmodel.LaunchTaskViewModel", (Provider) launchTaskViewModelProvider)
          .put("com.fensalin.singlite.function.login.viewmodel.LoginViewModel", (Provider) loginViewModelProvider)
          .put("com.fensalin.singlite.function.launch.viewmodel.MainViewModel", (Provider) mainViewModelProvider)
          .put("com.fensalin.singlite.function.mine.MineViewModel", (Provider) mineViewModelProvider)
          .put("com.fensalin.singlite.function.mine.miniprofile.MiniProfileViewModel", (Provider) miniProfileViewModelProvider)
          .put("com.fensalin.singlite.function.community.moment.MomentViewModel", (Provider) momentViewModelProvider)
          .put("com.fensalin.singlite.function.party.viewmodel.MovieRoomViewModel", (Provider) movieRoomViewModelProvider)
          .put("com.fensalin.singlite.function.party.viewmodel.PartyRoomViewModel", (Provider) partyRoomViewModelProvider)
          .put("com.fensalin.singlite.function.party.viewmodel.PartyTaskViewModel", (Provider) partyTaskViewModelProvider)
          .put("com.fensalin.singlite.function.ranklist.viewmodel.RankTypeFilterViewModel", (Provider) rankTypeFilterViewModelProvider)
          .put("com.fensalin.singlite.function.mine.gift.ReceiveGiftViewModel", (Provider) receiveGiftViewModelProvider)
          .put("com.fensalin.singlite.function.squre.recommend.RecommendViewModel", (Provider) recommendViewModelProvider)
          .put("com.fensalin.singlite.function.region.RegionViewModel", (Provider) regionViewModelProvider)
          .put("com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceViewModel", (Provider) roomAudienceViewModelProvider)
          .put("com.fensalin.singlite.function.party.room.setting.RoomSettingViewModel", (Provider) roomSettingViewModelProvider)
          .put("com.fensalin.singlite.function.search.SearchViewModel", (Provider) searchViewModelProvider)
          .put("com.fensalin.singlite.function.setting.viewmodel.SettingViewModel", (Provider) settingViewModelProvider)
          .put("com.fensalin.singlite.function.party.dialog.share.SharePswRoomViewModel", (Provider) sharePswRoomViewModelProvider)
          .put("com.fensalin.singlite.function.ranklist.viewmodel.SingerRankViewModel", (Provider) singerRankViewModelProvider)
          .put("com.fensalin.singlite.function.squre.SquareViewModel", (Provider) squareViewModelProvider)
          .put("com.fensalin.singlite.function.game.sud.SudGameRoomViewModel", (Provider) sudGameRoomViewModelProvider)
          .put("com.fensalin.singlite.function.mine.tab.work.WorkListViewModel", (Provider) workListViewModelProvider)
          .build();
    }

    /**
     * Stores the parents and the handle before initialize, so the providers created there can read
     * them. No view model is built until a provider's get() runs.
     */
    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Serves ids 0 to 45, one per view model. It keeps references to the application component and
     * to this view model component, so a case can read application singletons, the handle or the
     * repository helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
            return (T) new AlbumViewModel(viewModelCImpl.albumDataSource());
          // Takes only the handle, so two AnonymousUserCardViewModels built from one component
          // read the same saved values.
          case 1:
            return (T) new AnonymousUserCardViewModel(viewModelCImpl.savedStateHandle);
          case 2:
            return (T) new BadgeViewModel((MedalRepository) appComponentImpl.medalRepositoryProvider.get());
          case 3:
            return (T) new BindPhoneViewModel((UserRepository) appComponentImpl.userProfileRepositoryProvider.get(),
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get());
          // Argument order is handle, EditRepository, UserDataCenter. Cases 15 and 16 use the same
          // order, while case 14 puts the main scope where UserDataCenter would be.
          case 4:
            return (T) new ChangeAreaViewModel(viewModelCImpl.savedStateHandle,
                (EditRepository) appComponentImpl.editDataRepositoryProvider.get(),
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get());
          // No dependencies. Cases 10, 30 and 31 are likewise empty constructors that take nothing
          // from the graph.
          case 5:
            return (T) new ClapListViewModel();
          // The rank view models put the repository first and the handle second, the reverse of
          // the edit view models; case 23 follows the same order.
          case 6:
            return (T) new CoinConsumeRankSinglePageViewModel((RankRepository) appComponentImpl.rankRepositoryProvider.get(),
                viewModelCImpl.savedStateHandle);
          case 7:
            return (T) new CommunityPublishViewModel((CommunityRepository) appComponentImpl.postRepositoryProvider.get());
          case 8:
            return (T) new ConversationViewModel((ConversationRepository) appComponentImpl.conversationRepositoryProvider.get());
          case 9:
            return (T) new CreatePartyViewModel((PartyRepository) appComponentImpl.roomRepositoryProvider.get(),
                (LoginRepository) appComponentImpl.appConfigRepositoryProvider.get());
          case 10:
            return (T) new DiscoverViewModel();
          // Calls albumDataSource(), so this view model gets a fresh AlbumRepository, not one
          // shared with AlbumViewModel.
          case 11:
            return (T) new EditAlbumViewModel(viewModelCImpl.albumDataSource(),
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get());
          case 12:
            return (T) new EditBirthdayViewModel(viewModelCImpl.savedStateHandle);
          case 13:
            // The repository comes before the handle here, unlike cases 4 and 14 to 16, where the
            // handle comes first.
            return (T) new EditCoverViewModel(viewModelCImpl.albumDataSource(), viewModelCImpl.savedStateHandle);
          // The only view model case that receives the main scope (id 39); every other scope in
          // this switch is reached only through repositories.
          case 14:
            return (T) new EditDataViewModel(viewModelCImpl.savedStateHandle,
                (EditRepository) appComponentImpl.editDataRepositoryProvider.get(),
                (CoroutineScope) appComponentImpl.mainDispatcherProvider.get());
          case 15:
            return (T) new EditNickViewModel(viewModelCImpl.savedStateHandle,
                (EditRepository) appComponentImpl.editDataRepositoryProvider.get(),
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get());
          case 16:
            return (T) new EditSignViewModel(viewModelCImpl.savedStateHandle,
                (EditRepository) appComponentImpl.editDataRepositoryProvider.get(),
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get());
          // This is the discover.focus FocusViewModel. It takes FocusRepository, UserDataCenter,
          // LoginRepository and WorkRepository, while case 18, the other FocusViewModel, takes the
          // community and red point repositories instead.
          case 17:
            return (T) new FocusViewModel((FocusRepository) appComponentImpl.focusRepositoryProvider.get(),
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get(),
                (LoginRepository) appComponentImpl.appConfigRepositoryProvider.get(),
                (WorkRepository) appComponentImpl.recommendRepositoryProvider.get());
          case 18:
            return (T) new com.fensalin.singlite.function.squre.focus.FocusViewModel(
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get(),
                (LoginRepository) appComponentImpl.appConfigRepositoryProvider.get(),
                (CommunityRepository) appComponentImpl.postRepositoryProvider.get(),
                (RedPointRepository) appComponentImpl.partyRepositoryProvider.get());
          case 19:
            // A GameResDownloader is created here for each GameDownloadViewModel and is never
            // shared.
            return (T) new GameDownloadViewModel(viewModelCImpl.savedStateHandle, new GameResDownloader());
          // Reads gameMatchRepositoryProvider (id 54), not the GameRepository that
          // gameRepository() returns, so this view model works on its own repository object.
          case 20:
            return (T) new GameMatchViewModel((GameRepository) appComponentImpl.gameMatchRepositoryProvider.get());
          case 21:
            // GameRoomViewModel and SudGameRoomViewModel (id 44) both start with context, handle
            // and database, in that order. GameRoomViewModel also takes InviteService before
            // LoginRepository.
            return (T) new GameRoomViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule),
                viewModelCImpl.savedStateHandle, (SingLiteDB) appComponentImpl.databaseProvider.get(),
                (InviteService) appComponentImpl.gameRoomServiceProvider.get(),
                (LoginRepository) appComponentImpl.appConfigRepositoryProvider.get());
          // HomeViewModel combines three application singletons: HomeRepository, PartyRepository
          // and RedPointRepository, in that order.
          case 22:
            return (T) new HomeViewModel((HomeRepository) appComponentImpl.homeCacheProvider.get(),
                (PartyRepository) appComponentImpl.roomRepositoryProvider.get(),
                (RedPointRepository) appComponentImpl.partyRepositoryProvider.get());
          case 23:
            return (T) new HotRoomsRankSinglePageViewModel((RankRepository) appComponentImpl.rankRepositoryProvider.get(),
                viewModelCImpl.savedStateHandle);
          case 24:
            return (T) new LaunchTaskViewModel((MainRepository) appComponentImpl.taskRepositoryProvider.get());
          // LoginViewModel shares the LoginRepository, MiroNexManager and database with the rest
          // of the graph, so changes it makes through them are visible elsewhere.
          case 25:
            return (T) new LoginViewModel((LoginRepository) appComponentImpl.appConfigRepositoryProvider.get(),
                (MiroNexManager) appComponentImpl.accountRepositoryProvider.get(),
                (SingLiteDB) appComponentImpl.databaseProvider.get());
          // Order: LoginRepository, RedPointRepository, MainRepository, database. The four types
          // are distinct, so a swap would not compile.
          case 26:
            return (T) new MainViewModel((LoginRepository) appComponentImpl.appConfigRepositoryProvider.get(),
                (RedPointRepository) appComponentImpl.partyRepositoryProvider.get(),
                (MainRepository) appComponentImpl.taskRepositoryProvider.get(),
                (SingLiteDB) appComponentImpl.databaseProvider.get());
          case 27:
            // Arguments in order: handle, context, a new MineRepository, LoginRepository, a
            // new AlbumDataSource, UserDataCenter, RedPointRepository and UserRepository.
            return (T) new MineViewModel(viewModelCImpl.savedStateHandle,
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), viewModelCImpl.mineRepository(),
                (LoginRepository) appComponentImpl.appConfigRepositoryProvider.get(),
                viewModelCImpl.albumDataSource(), (UserDataCenter) appComponentImpl.userRepositoryProvider.get(),
                (RedPointRepository) appComponentImpl.partyRepositoryProvider.get(),
                (UserRepository) appComponentImpl.userProfileRepositoryProvider.get());
          case 28:
            return (T) new MiniProfileViewModel((UserRepository) appComponentImpl.userProfileRepositoryProvider.get());
          // UserDataCenter comes before the handle, the opposite of case 4.
          case 29:
            return (T) new MomentViewModel((UserDataCenter) appComponentImpl.userRepositoryProvider.get(),
                viewModelCImpl.savedStateHandle);
          // MovieRoomViewModel and PartyRoomViewModel (case 31) take nothing from the graph.
          case 30:
            return (T) new MovieRoomViewModel();
          case 31:
            return (T) new PartyRoomViewModel();
          case 32:
            return (T) new PartyTaskViewModel((RedPointRepository) appComponentImpl.partyRepositoryProvider.get());
          case 33:
            return (T) new RankTypeFilterViewModel((RankRepository) appComponentImpl.rankRepositoryProvider.get());
          // Gets a fresh MineRepository from mineRepository(), separate from the one MineViewModel
          // receives.
          case 34:
            return (T) new ReceiveGiftViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.mineRepository());
          case 35:
            return (T) new RecommendViewModel((UserDataCenter) appComponentImpl.userRepositoryProvider.get());
          case 36:
            return (T) new RegionViewModel((RegionRepository) appComponentImpl.regionRepositoryProvider.get(),
                (LoginRepository) appComponentImpl.appConfigRepositoryProvider.get());
          case 37:
            return (T) new RoomAudienceViewModel((PartyApiService) appComponentImpl.partyServiceProvider.get());
          case 38:
            return (T) new RoomSettingViewModel((PartyRepository) appComponentImpl.roomRepositoryProvider.get(),
                (PartyApiService) appComponentImpl.partyServiceProvider.get());
          case 39:
            return (T) new SearchViewModel((SearchRepository) appComponentImpl.searchRepositoryProvider.get());
          // SettingViewModel takes the application object, UserDataCenter, UserRepository and
          // MiroNexManager, all application-level objects shared with other view models.
          case 40:
            return (T) new SettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule),
                (UserDataCenter) appComponentImpl.userRepositoryProvider.get(),
                (UserRepository) appComponentImpl.userProfileRepositoryProvider.get(),
                (MiroNexManager) appComponentImpl.accountRepositoryProvider.get());
          case 41:
            return (T) new SharePswRoomViewModel(viewModelCImpl.savedStateHandle);
          case 42:
            return (T) new SingerRankViewModel((RankRepository) appComponentImpl.rankRepositoryProvider.get());
          case 43:
            return (T) new SquareViewModel((CommunityRepository) appComponentImpl.postRepositoryProvider.get(),
                (RedPointRepository) appComponentImpl.partyRepositoryProvider.get());
          // The same prefix as case 21, without InviteService; only LoginRepository follows the
          // database.
          case 44:
            return (T) new SudGameRoomViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule),
                viewModelCImpl.savedStateHandle, (SingLiteDB) appComponentImpl.databaseProvider.get(),
                (LoginRepository) appComponentImpl.appConfigRepositoryProvider.get());
          case 45:
            return (T) new WorkListViewModel((UserDataCenter) appComponentImpl.userRepositoryProvider.get());
          // Reached only for an id outside 0 to 45; the AssertionError carries the id.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per activity. Its only binding is PartyRoomActions (id 0), memoized, so every fragment,
   * dialog and view injected under the same activity receives one shared instance while another
   * activity gets its own.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    /**
     * No method of this class reads the field; ViewCImpl and FragmentCImpl call get() on it
     * through their activityCImpl reference.
     */
    private Provider<PartyRoomActions> roomManagerProvider;

    private final ActivityCImpl activityCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * DoubleCheck makes PartyRoomActions lazy: an activity whose fragments and views never ask for
     * it never creates one.
     */
    private void initialize(Activity activityParam) {
      this.roomManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    /**
     * The activity inject methods with empty bodies write nothing into the activity, so calling
     * them has no effect.
     */
    @Override
    public void injectEditAlbumActivity(EditAlbumActivity activity) {
    }

    @Override
    public void injectActivityWebActivity(ActivityWebActivity activity) {
    }

    @Override
    public void injectGameRoomActivity(GameRoomActivity activity) {
    }

    @Override
    public void injectMomentActivity(MomentActivity activity) {
    }

    /**
     * New ViewCBuilder on each call, bound to this activity component, so views built through it
     * read this activity's PartyRoomActions.
     */
    @Override
    public ViewComponentBuilder E() {
      return new ViewCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectTranslucentWebViewActivity(TranslucentWebViewActivity activity) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectPartyRoomActivity(PartyRoomActivity activity) {
    }

    /**
     * Each call returns a new builder. View models built through it can reach only the application
     * component and the retained parent, never this activity component. So no view model can
     * receive the activity's PartyRoomActions.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    /**
     * New FragmentCBuilder on each call. Every fragment component built from it points at this
     * activity component and thus at its PartyRoomActions.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectGameMatchActivity(GameMatchActivity activity) {
    }

    @Override
    public void injectEditDataActivity(EditDataActivity activity) {
    }

    /**
     * Pairs the key set from getViewModelKeys() with a new view model builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Both the key set and the builder are created anew on each call. Each ViewModelCImpl later
      // built from that builder gets its own handle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void injectMyPackActivity(MyPackActivity activity) {
    }

    @Override
    public void injectGlobalSearchActivity(GlobalSearchActivity activity) {
    }

    @Override
    public void injectGameIpcActivity(GameIpcActivity activity) {
    }

    @Override
    public void injectReceivedGiftActivity(ReceivedGiftActivity activity) {
    }

    @Override
    public void injectPersonalityPropActivity(PersonalityPropActivity activity) {
    }

    @Override
    public void injectMedalHomeActivity(MedalHomeActivity activity) {
    }

    @Override
    public void injectTopicActivity(TopicActivity activity) {
    }

    @Override
    public void injectVerificationCodeActivity(VerificationCodeActivity activity) {
    }

    @Override
    public void injectMineActivity(MineActivity activity) {
    }

    @Override
    public void injectAlbumActivity(AlbumActivity activity) {
    }

    @Override
    public void injectBaseWebViewActivity(BaseWebViewActivity activity) {
    }

    /**
     * Builds a set with one key per view model, listed in the same alphabetical order as the map
     * in ViewModelCImpl.a(). The set is rebuilt on every call. The 46 passed to newSetBuilder
     * matches the number of add calls.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // The two FocusViewModel keys come from FocusViewModelPath and FocusViewModelName. Because
      // the result is a set, two providers returning the same string would collapse into one entry
      // without any error.
      return SetBuilder.<String>newSetBuilder(46).add(AlbumViewModelKey.provide()).add(AnonymousUserCardViewModelName.getViewModelName())
          .add(BadgeViewModelNameModule.provideBadgeViewModelName()).add(BindPhoneViewModelKeyProvider.getViewModelKey())
          .add(ChangeAreaViewModelLookup.getViewModelClass())
          .add(ClapListViewModelName.getViewModelName()).add(CoinConsumeRankSinglePageViewModelKey.provide())
          .add(CommunityPublishViewModelName.getClassName()).add(ConversationViewModelName.className())
          .add(CreatePartyViewModelKey.key()).add(DiscoverViewModelKey.provide())
          .add(EditAlbumViewModelKey.provide()).add(EditBirthdayViewModelProvider.getViewModelClass())
          .add(EditCoverViewModelKey.getViewModelKey()).add(EditDataViewModelKey.getViewModelKey())
          .add(EditNickViewModelKey.viewModelKey())
          .add(EditSignViewModelKey.viewModelKey()).add(FocusViewModelPath.getClassName()).add(FocusViewModelName.viewModelName())
          .add(GameDownloadViewModelKey.viewModelKey())
          .add(GameMatchViewModelKey.viewModelKey()).add(GameRoomViewModelKey.viewModelKey()).add(HomeViewModelName.getClassName())
          .add(HotRoomsRankSinglePageViewModelKey.provide())
          .add(LaunchTaskViewModelName.getClassName()).add(LoginViewModelNameProvider.getLoginViewModelName()).add(MainViewModelName.getClassName())
          .add(MineViewModelKeyProvider.getViewModelKey()).add(MiniProfileViewModelProvider.getClassName())
          .add(MomentViewModelKey.getViewModelKey()).add(MovieRoomViewModelName.className()).add(PartyRoomViewModelName.className())
          .add(PartyTaskViewModelName.className())
          .add(RankTypeFilterViewModelKey.provide()).add(ReceiveGiftViewModelKey.viewModelKey())
          .add(RecommendViewModelNameKt.getViewModelClassName()).add(RegionViewModelNameProvider.provide())
          .add(RoomAudienceViewModelName.getClassName()).add(RoomSettingViewModelClassName.className()).add(SearchViewModelResolver.resolveClassName())
          .add(SettingViewModelKey.getViewModelKey()).add(SharePswRoomViewModelNames.getViewModelClassName()).add(SingerRankViewModelKey.provide())
          .add(SquareViewModelKey.provide())
          .add(SudViewModelKeyProvider.lookupName()).add(WorkListViewModelNames.viewModelClassName()).build();
    }

    @Override
    public void injectTimIMChatActivity(TimIMChatActivity activity) {
    }

    @Override
    public void injectEditNickActivity(EditNickActivity activity) {
    }

    @Override
    public void injectEditCoverActivity(EditCoverActivity activity) {
    }

    @Override
    public void injectAccompanyDetailActivity(AccompanyDetailActivity activity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
    }

    @Override
    public void injectCirclePublishActivity(CirclePublishActivity activity) {
    }

    @Override
    public void injectRegionActivity(RegionActivity activity) {
    }

    @Override
    public void injectRankActivity(RankActivity activity) {
    }

    @Override
    public void injectBindPhoneActivity(BindPhoneActivity activity) {
    }

    @Override
    public void injectGameDownloadActivity(GameDownloadActivity activity) {
    }

    @Override
    public void injectPictureGalleryActivity(PictureGalleryActivity activity) {
    }

    @Override
    public void injectLoginWrapActivity(LoginWrapActivity activity) {
    }

    @Override
    public void injectEditSignActivity(EditSignActivity activity) {
    }

    /**
     * The activity is passed to initialize, which only wraps id 0, so constructing this component
     * builds nothing.
     */
    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(activityParam);
    }

    /**
     * Like the retained one, this provider serves only id 0. Any other id throws AssertionError on
     * the first get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Every PartyRoomActions takes RedPointRepository from the application component. PartyRoomActions in
        // different activities therefore read the same application-level partyRepositoryProvider.
        return (T) new PartyRoomActions((RedPointRepository) appComponentImpl.partyRepositoryProvider.get());
      }
    }
  }

  /**
   * Component for one view. It passes the owning activity's PartyRoomActions into the party and movie
   * layouts and the sound effect view.
   */
  private static final class ViewCImpl extends ViewComponent {
    private final ViewCImpl viewCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Each helper calls roomManagerProvider.get() at injection time. The first view or fragment
     * injected creates the activity's PartyRoomActions, and later injections receive that same
     * object.
     */
    private MovieBottomLayout injectMovieBottomLayout2(MovieBottomLayout instance) {
      MovieBottomLayoutInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private MovieTopLayout injectMovieTopLayout2(MovieTopLayout instance) {
      MovieTopLayoutInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyBottomLayout injectPartyBottomLayout2(PartyBottomLayout instance) {
      PartyBottomLayoutInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyMsgLayout injectPartyMsgLayout2(PartyMsgLayout instance) {
      PartyMsgLayoutInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyTopLayout injectPartyTopLayout2(PartyTopLayout instance) {
      PartyTopLayoutInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private SoundEffectView injectSoundEffectView2(SoundEffectView instance) {
      SoundEffectViewInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private SpecialEffectLayout injectSpecialEffectLayout2(SpecialEffectLayout instance) {
      SpecialEffectLayoutInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    /**
     * The public inject methods delegate to the private helpers; the instance the helper returns
     * is discarded here.
     */
    @Override
    public void injectMovieTopLayout(MovieTopLayout movieTopLayout) {
      injectMovieTopLayout2(movieTopLayout);
    }

    @Override
    public void injectSoundEffectView(SoundEffectView soundEffectView) {
      injectSoundEffectView2(soundEffectView);
    }

    @Override
    public void injectSpecialEffectLayout(SpecialEffectLayout specialEffectLayout) {
      injectSpecialEffectLayout2(specialEffectLayout);
    }

    @Override
    public void injectPartyMsgLayout(PartyMsgLayout partyMsgLayout) {
      injectPartyMsgLayout2(partyMsgLayout);
    }

    @Override
    public void injectPartyTopLayout(PartyTopLayout partyTopLayout) {
      injectPartyTopLayout2(partyTopLayout);
    }

    @Override
    public void injectMovieBottomLayout(MovieBottomLayout movieBottomLayout) {
      injectMovieBottomLayout2(movieBottomLayout);
    }

    @Override
    public void injectPartyBottomLayout(PartyBottomLayout partyBottomLayout) {
      injectPartyBottomLayout2(partyBottomLayout);
    }

    /**
     * The inject helpers of this class read only activityCImpl; the view passed in is not kept.
     */
    private ViewCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Component for one fragment. Room screens and dialogs get PartyRoomActions from the enclosing
   * activity component, so they share it with that activity's views.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final FragmentCImpl fragmentCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * SingModeFragment, TalkModeFragment and AnonymousModeFragment use the same
     * BaseModeFragmentInjector.inject as BaseModeFragment, each receiving the activity's
     * PartyRoomActions.
     */
    private SingModeFragment injectSingModeFragment2(SingModeFragment instance) {
      BaseModeFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private TalkModeFragment injectTalkModeFragment2(TalkModeFragment instance) {
      BaseModeFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private ThirdChannelShareFragment injectThirdChannelShareFragment2(ThirdChannelShareFragment instance) {
      ThirdChannelShareFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private AnonymousModeFragment injectAnonymousModeFragment2(AnonymousModeFragment instance) {
      BaseModeFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private AnonymousUserDialog injectAnonymousUserDialog2(AnonymousUserDialog instance) {
      AnonymousUserDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private ApplySeatDialog injectApplySeatDialog2(ApplySeatDialog instance) {
      ApplySeatDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private ApplySeatManagerDialog injectApplySeatManagerDialog2(ApplySeatManagerDialog instance) {
      ApplySeatManagerDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    /**
     * AudienceFragment, RoomAudienceDialog and SeatPersonFragment use an injector method named
     * injectViewModel. What they receive is still the activity's PartyRoomActions, the same object
     * the other room fragments get.
     */
    private AudienceFragment injectAudienceFragment2(AudienceFragment instance) {
      AudienceFragmentInjector.injectViewModel(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private BaseModeFragment injectBaseModeFragment2(BaseModeFragment instance) {
      BaseModeFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private EnterAuthorityDialog injectEnterAuthorityDialog2(EnterAuthorityDialog instance) {
      EnterAuthorityDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private MiroNexIconDialog injectMiroNexIconDialog2(MiroNexIconDialog instance) {
      MiroNexIconDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private InviteSeatDialog injectInviteSeatDialog2(InviteSeatDialog instance) {
      InviteSeatDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private KaraMicListFragment injectKaraMicListFragment2(KaraMicListFragment instance) {
      KaraMicListFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private KaraMySongFragment injectKaraMySongFragment2(KaraMySongFragment instance) {
      KaraMySongFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private KaraSearchSongFragment injectKaraSearchSongFragment2(KaraSearchSongFragment instance) {
      KaraSearchSongFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private KaraSongListFragment injectKaraSongListFragment2(KaraSongListFragment instance) {
      KaraSongListFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private KaraokeDialog injectKaraokeDialog2(KaraokeDialog instance) {
      KaraokeDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private MovieHomeFragment injectMovieHomeFragment2(MovieHomeFragment instance) {
      MovieHomeFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private MovieRoomFragment injectMovieRoomFragment2(MovieRoomFragment instance) {
      MovieRoomFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private MovieSchedulePop injectMovieSchedulePop2(MovieSchedulePop instance) {
      MovieSchedulePopInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private OptionMenuDialog injectOptionMenuDialog2(OptionMenuDialog instance) {
      OptionMenuDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyEmojiDialog injectPartyEmojiDialog2(PartyEmojiDialog instance) {
      PartyEmojiDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyMiroNexDialog injectPartyMiroNexDialog2(PartyMiroNexDialog instance) {
      PartyMiroNexDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyHomeFragment injectPartyHomeFragment2(PartyHomeFragment instance) {
      PartyHomeFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyMessageFragment injectPartyMessageFragment2(PartyMessageFragment instance) {
      PartyMessageFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyMoreDialog injectPartyMoreDialog2(PartyMoreDialog instance) {
      PartyMoreDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyRoomFragment injectPartyRoomFragment2(PartyRoomFragment instance) {
      PartyRoomFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PartyTaskDialog injectPartyTaskDialog2(PartyTaskDialog instance) {
      PartyTaskDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private PlayModeDialog injectPlayModeDialog2(PlayModeDialog instance) {
      PlayModeDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private RoomAudienceDialog injectRoomAudienceDialog2(RoomAudienceDialog instance) {
      RoomAudienceDialogInjector.injectViewModel(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private RoomMiniDialog injectRoomMiniDialog2(RoomMiniDialog instance) {
      RoomMiniDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private RoomSoundEffectDialog injectRoomSoundEffectDialog2(RoomSoundEffectDialog instance) {
      RoomSoundEffectDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private SeatAuthorityDialog injectSeatAuthorityDialog2(SeatAuthorityDialog instance) {
      SeatAuthorityDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private SeatPersonFragment injectSeatPersonFragment2(SeatPersonFragment instance) {
      SeatPersonFragmentInjector.injectViewModel(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private ShareFriendsFragment injectShareFriendsFragment2(ShareFriendsFragment instance) {
      ShareFriendsFragmentInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    private SharePasswordRoomDialog injectSharePasswordRoomDialog2(SharePasswordRoomDialog instance) {
      SharePasswordRoomDialogInjector.inject(instance, (PartyRoomActions) activityCImpl.roomManagerProvider.get());
      return instance;
    }

    /**
     * Empty bodies like this one mean the fragment takes nothing from this component. Only the
     * room, karaoke, movie, share, seat and guide fragments and dialogs receive PartyRoomActions.
     */
    @Override
    public void injectWorkListFragment(WorkListFragment workListFragment) {
    }

    @Override
    public void injectRoomAudienceDialog(RoomAudienceDialog roomAudienceDialog) {
      injectRoomAudienceDialog2(roomAudienceDialog);
    }

    @Override
    public void injectEditBirthdayDialogFragment(EditBirthdayDialogFragment editBirthdayDialogFragment) {
    }

    @Override
    public void injectApplySeatManagerDialog(ApplySeatManagerDialog applySeatManagerDialog) {
      injectApplySeatManagerDialog2(applySeatManagerDialog);
    }

    @Override
    public void injectPropFragment(PropFragment propFragment) {
    }

    @Override
    public void injectInviteSeatDialog(InviteSeatDialog inviteSeatDialog) {
      injectInviteSeatDialog2(inviteSeatDialog);
    }

    @Override
    public void injectSetPasswordDialog(SetPasswordDialog setPasswordDialog) {
    }

    @Override
    public void injectSearchInputDialog(SearchInputDialog searchInputDialog) {
    }

    @Override
    public void injectRecommendFragment(RecommendFragment recommendFragment) {
    }

    @Override
    public void injectPlayModeDialog(PlayModeDialog playModeDialog) {
      injectPlayModeDialog2(playModeDialog);
    }

    @Override
    public void injectPartyMiroNexDialog(PartyMiroNexDialog partyMiroNexDialog) {
      injectPartyMiroNexDialog2(partyMiroNexDialog);
    }

    @Override
    public void injectHomeRoomsFragment(HomeRoomsFragment homeRoomsFragment) {
    }

    @Override
    public void injectAnonymousModeFragment(AnonymousModeFragment anonymousModeFragment) {
      injectAnonymousModeFragment2(anonymousModeFragment);
    }

    @Override
    public void injectClapListDialog(ClapListDialog clapListDialog) {
    }

    @Override
    public void injectMovieHomeFragment(MovieHomeFragment movieHomeFragment) {
      injectMovieHomeFragment2(movieHomeFragment);
    }

    @Override
    public void injectCoinRankTypeFilterDialogFragment(
        CoinRankTypeFilterDialogFragment coinRankTypeFilterDialogFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectFocusFragment(FocusFragment focusFragment) {
    }

    @Override
    public void injectHotRoomsFilterFragment(HotRoomsFilterFragment hotRoomsFilterFragment) {
    }

    @Override
    public void injectInformationFragment(InformationFragment informationFragment) {
    }

    @Override
    public void injectMedalsFragment(MedalsFragment medalsFragment) {
    }

    @Override
    public void injectPartyMessageFragment(PartyMessageFragment partyMessageFragment) {
      injectPartyMessageFragment2(partyMessageFragment);
    }

    @Override
    public void injectRoomTagFragment(RoomTagFragment roomTagFragment) {
    }

    @Override
    public void injectKaraSearchSongFragment(KaraSearchSongFragment karaSearchSongFragment) {
      injectKaraSearchSongFragment2(karaSearchSongFragment);
    }

    @Override
    public void injectChangeAreaDialogFragment(ChangeAreaDialogFragment changeAreaDialogFragment) {
    }

    @Override
    public void injectPlayListDialog(PlayListDialog playListDialog) {
    }

    @Override
    public void injectKaraokeDialog(KaraokeDialog karaokeDialog) {
      injectKaraokeDialog2(karaokeDialog);
    }

    @Override
    public void injectEditSexDialogFragment(EditSexDialogFragment editSexDialogFragment) {
    }

    @Override
    public void injectMovieSchedulePop(MovieSchedulePop movieSchedulePop) {
      injectMovieSchedulePop2(movieSchedulePop);
    }

    @Override
    public void injectKaraMySongFragment(KaraMySongFragment karaMySongFragment) {
      injectKaraMySongFragment2(karaMySongFragment);
    }

    @Override
    public void injectPartyHomeFragment(PartyHomeFragment partyHomeFragment) {
      injectPartyHomeFragment2(partyHomeFragment);
    }

    @Override
    public void injectAnonymousUserDialog(AnonymousUserDialog anonymousUserDialog) {
      injectAnonymousUserDialog2(anonymousUserDialog);
    }

    @Override
    public void injectToBeFishmanGuideDialog(ToBeFishmanGuideDialog toBeFishmanGuideDialog) {
    }

    @Override
    public void injectRoomSoundEffectDialog(RoomSoundEffectDialog roomSoundEffectDialog) {
      injectRoomSoundEffectDialog2(roomSoundEffectDialog);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectLanSelectorFragment(LanSelectorFragment lanSelectorFragment) {
    }

    @Override
    public void injectMovieRoomFragment(MovieRoomFragment movieRoomFragment) {
      injectMovieRoomFragment2(movieRoomFragment);
    }

    @Override
    public void injectMyDataFragment(MyDataFragment myDataFragment) {
    }

    @Override
    public void injectHomeRoomGuideDialog(HomeRoomGuideDialog homeRoomGuideDialog) {
    }

    @Override
    public void injectSquareFragment(SquareFragment squareFragment) {
    }

    @Override
    public void injectSeatPersonFragment(SeatPersonFragment seatPersonFragment) {
      injectSeatPersonFragment2(seatPersonFragment);
    }

    @Override
    public void injectResetPswFragment(ResetPswFragment resetPswFragment) {
    }

    @Override
    public void injectSingModeFragment(SingModeFragment singModeFragment) {
      injectSingModeFragment2(singModeFragment);
    }

    @Override
    public void injectMiroNexSendDialog(MiroNexSendDialog miroNexSendDialog) {
    }

    /**
     * Delegates to the activity, so a fragment's factory uses the same key set as its activity.
     * Each call still yields a new ViewModelCBuilder, and view models built through it cannot see
     * this fragment component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectRegionSelectorFragment(RegionSelectorFragment regionSelectorFragment) {
    }

    @Override
    public void injectTestPage(TestPage testPage) {
    }

    @Override
    public void injectCreatePartyDialog(CreatePartyDialog createPartyDialog) {
    }

    @Override
    public void injectSingerRankFragment(SingerRankFragment singerRankFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
    }

    @Override
    public void injectKaraSongListFragment(KaraSongListFragment karaSongListFragment) {
      injectKaraSongListFragment2(karaSongListFragment);
    }

    @Override
    public void injectApplySeatDialog(ApplySeatDialog applySeatDialog) {
      injectApplySeatDialog2(applySeatDialog);
    }

    @Override
    public void injectSetBriefFragment(SetBriefFragment setBriefFragment) {
    }

    /**
     * New builder on each call, carrying this fragment component as well as its three parents.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectTalkModeFragment(TalkModeFragment talkModeFragment) {
      injectTalkModeFragment2(talkModeFragment);
    }

    @Override
    public void injectPartyRoomFragment(PartyRoomFragment partyRoomFragment) {
      injectPartyRoomFragment2(partyRoomFragment);
    }

    @Override
    public void injectMiniProfileDialog(MiniProfileDialog miniProfileDialog) {
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
    }

    @Override
    public void injectSharePasswordRoomDialog(SharePasswordRoomDialog sharePasswordRoomDialog) {
      injectSharePasswordRoomDialog2(sharePasswordRoomDialog);
    }

    @Override
    public void injectRoomMiniDialog(RoomMiniDialog roomMiniDialog) {
      injectRoomMiniDialog2(roomMiniDialog);
    }

    @Override
    public void injectPartyTaskDialog(PartyTaskDialog partyTaskDialog) {
      injectPartyTaskDialog2(partyTaskDialog);
    }

    @Override
    public void injectKaraMicListFragment(KaraMicListFragment karaMicListFragment) {
      injectKaraMicListFragment2(karaMicListFragment);
    }

    @Override
    public void injectLoginHomeFragment(LoginHomeFragment loginHomeFragment) {
    }

    @Override
    public void injectEnterAuthorityDialog(EnterAuthorityDialog enterAuthorityDialog) {
      injectEnterAuthorityDialog2(enterAuthorityDialog);
    }

    @Override
    public void injectMedalDressDialog(MedalDressDialog medalDressDialog) {
    }

    @Override
    public void injectRoomBanListFragment(RoomBanListFragment roomBanListFragment) {
    }

    @Override
    public void injectEditHeadDialogFragment(EditHeadDialogFragment editHeadDialogFragment) {
    }

    @Override
    public void injectSearchGamePageFragment(SearchGamePageFragment searchGamePageFragment) {
    }

    @Override
    public void injectBaseModeFragment(BaseModeFragment baseModeFragment) {
      injectBaseModeFragment2(baseModeFragment);
    }

    @Override
    public void injectPartyMoreDialog(PartyMoreDialog partyMoreDialog) {
      injectPartyMoreDialog2(partyMoreDialog);
    }

    @Override
    public void injectRoomThemeFragment(RoomThemeFragment roomThemeFragment) {
    }

    @Override
    public void injectShareFriendsFragment(ShareFriendsFragment shareFriendsFragment) {
      injectShareFriendsFragment2(shareFriendsFragment);
    }

    @Override
    public void injectRoomSettingHomeFragment(RoomSettingHomeFragment roomSettingHomeFragment) {
    }

    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {
    }

    @Override
    public void injectRoomAdminListFragment(RoomAdminListFragment roomAdminListFragment) {
    }

    @Override
    public void injectCoinConsumerFilterFragment(CoinConsumerFilterFragment coinConsumerFilterFragment) {
    }

    @Override
    public void injectAudienceFragment(AudienceFragment audienceFragment) {
      injectAudienceFragment2(audienceFragment);
    }

    @Override
    public void injectPropWearDialog(PropWearDialog propWearDialog) {
    }

    @Override
    public void injectEditPswDialog(EditPswDialog editPswDialog) {
    }

    @Override
    public void injectCoinConsumerFragment(CoinConsumerFragment coinConsumerFragment) {
    }

    @Override
    public void injectPartyRoomSettingDialog(PartyRoomSettingDialog partyRoomSettingDialog) {
    }

    @Override
    public void injectRankFragment(RankFragment rankFragment) {
    }

    @Override
    public void injectHotRoomsFragment(HotRoomsFragment hotRoomsFragment) {
    }

    @Override
    public void injectThirdChannelShareFragment(ThirdChannelShareFragment thirdChannelShareFragment) {
      injectThirdChannelShareFragment2(thirdChannelShareFragment);
    }

    @Override
    public void injectSeatAuthorityDialog(SeatAuthorityDialog seatAuthorityDialog) {
      injectSeatAuthorityDialog2(seatAuthorityDialog);
    }

    @Override
    public void injectMiroNexIconDialog(MiroNexIconDialog miroNexIconDialog) {
      injectMiroNexIconDialog2(miroNexIconDialog);
    }

    @Override
    public void injectAlbumFragment(AlbumFragment albumFragment) {
    }

    @Override
    public void injectSMSWebFragment(SMSWebFragment smsWebFragment) {
    }

    @Override
    public void injectMomentFragment(MomentFragment momentFragment) {
    }

    @Override
    public void injectRoomEditFragment(RoomEditFragment roomEditFragment) {
    }

    @Override
    public void injectConversationDialog(ConversationDialog conversationDialog) {
    }

    @Override
    public void injectVerificationCodeFragment(VerificationCodeFragment verificationCodeFragment) {
    }

    @Override
    public void injectOptionMenuDialog(OptionMenuDialog optionMenuDialog) {
      injectOptionMenuDialog2(optionMenuDialog);
    }

    @Override
    public void injectSquareFocusFragment(com.fensalin.singlite.function.squre.focus.FocusFragment focusFragment) {
    }

    @Override
    public void injectPartyEmojiDialog(PartyEmojiDialog partyEmojiDialog) {
      injectPartyEmojiDialog2(partyEmojiDialog);
    }

    @Override
    public void injectSearchResultDialog(SearchResultDialog searchResultDialog) {
    }

    /**
     * The fragment passed in is not stored; only the parent chain is kept, and the inject helpers
     * read only activityCImpl.
     */
    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Component for a view inside a fragment. It declares no inject methods and no bindings and
   * holds only its parent chain.
   */
  private static final class ViewWithFragmentCImpl extends ViewWithFragmentComponent {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Collects the handle and lifecycle, both required. One builder may be reused: each build()
   * returns a new ViewModelCImpl over whatever values are set at that time.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ViewModelComponent build() {
      // Both values pass through Preconditions.checkBuilderRequirement before the component is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null. A later call replaces the
     * handle, but only for components built afterwards.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Requires a view before build(); if view(...) was never called, checkBuilderRequirement throws
   * IllegalStateException.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private View view;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Same contract as ViewCBuilder, plus the fragment component, so the built component knows both
   * its fragment and its activity.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private View view;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewWithFragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Requires a fragment before build(); each build() creates a new FragmentCImpl over the same
   * activity component.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Collects the activity that build() needs. Each build() produces a new ActivityCImpl, and with
   * it a new PartyRoomActions provider.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // With no activity set, checkBuilderRequirement throws IllegalStateException instead of
      // building a component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Needs no input, so build() always succeeds. Each call yields a separate retained component and
   * therefore a separate id-0 value.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(appComponentImpl);
    }

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
