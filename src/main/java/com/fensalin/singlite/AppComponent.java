/*
 * Exposes the application-wide object graph: abstract provider methods hand out repositories and
 * services, and the getters declared by the implemented entry-point interfaces are overridden to
 * forward to those providers. A concrete subclass supplies every abstract method, and this class
 * holds no state of its own. Hilt's managers reach retainedComponentBuilder and
 * getDisableFragmentGetContextFix, while app code casts the component to one of its provider
 * interfaces and calls that interface's getter.
 */
package com.fensalin.singlite;

import app.guide.MiroNexManager;
import app.game.GameRepository;
import app.game2.GameService;
import app.game2.GameServiceFactory;
import app.im.repo.BinderProvider;
import app.im.repo.ConversationRepository;
import app.user.repo.UserDataCenter;
import app.login.repo.LoginRepository;
import appstate.AppStateHolder;
import com.fensalin.singlite.function.discover.recommend.repo.WorkRepository;
import commonapi.CommonService;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import app.provider.HomeRepository;
import java.util.Set;
import party.api.RoomService;
import party.api.RoomServiceComponent;
import app.redpoint2.RedPointRepository;
import room.api.PartyRepository;
import room.api.VoiceEngineProvider;
import roomapi.RoomManageService;
import settings.SettingsRepository;
import square.SquareRepository;
import app.network.main.MainRepository;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component: what DaggerAppComponent builds. It is the component Hilt's managers
 * reach from the application, and the entry points the app asks for through EntryPointAccessors.
 */
public abstract class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        BinderProvider, GameServiceFactory, RoomServiceComponent, VoiceEngineProvider,
        UserDataCenter.UserDataCenterProvider, RedPointRepository.RedPointRepositoryEntryPoint,
        party.api.PartyApiComponent, SquareRepository.SquareRepositoryEntryPoint, WorkRepository.RepositoryEntryPoint,
        app.game.RepoProvider, app.gameroom.RoomServiceProvider, LoginRepository.LoginRepositoryEntryPoint,
        app.provider.DialogProvider, gift.GiftAdComponent, app.boss.BossRepository.RepositoryFactory,
        app.guide.DatabaseHelper, app.network.main.ServiceHolder {
    /**
     * Fills the application object's injected fields, so it has to run before App reads any of
     * them.
     */
    public abstract void inject(App app);

    public abstract ActivityRetainedComponentBuilder u();

    public abstract Set<Boolean> q();

    /**
     * Several provider names differ from what they return: roomRepository gives a PartyRepository,
     * appConfigRepository a LoginRepository, accountRepository a MiroNexManager, taskRepository a
     * MainRepository and partyRepository a RedPointRepository, so go by the return type.
     */
    public abstract PartyRepository roomRepository();

    public abstract LoginRepository appConfigRepository();

    public abstract MiroNexManager accountRepository();

    public abstract MainRepository taskRepository();

    public abstract RoomManageService roomManageService();

    public abstract WorkRepository recommendRepository();

    public abstract GameRepository gameRepository();

    public abstract ConversationRepository conversationRepository();

    public abstract RoomService roomService();

    public abstract GameService gameService();

    public abstract AppStateHolder appStateHolder();

    public abstract SettingsRepository settingsRepository();

    public abstract UserDataCenter userRepository();

    public abstract SquareRepository squareRepository();

    public abstract CommonService commonService();

    public abstract HomeRepository homeCache();

    /**
     * Has the same return type as gameRepository; whether the two give one shared instance is
     * decided by the subclass's bindings.
     */
    public abstract GameRepository sharedGameRepository();

    public abstract RedPointRepository partyRepository();

    /**
     * Hilt's ActivityRetainedComponentManager calls this through its builder entry point to create
     * the retained component for each activity.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return u();
    }

    /**
     * Hilt's fragment context fix reads this multibound set as its switch.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return q();
    }

    /**
     * BinderProvider's getter is answered with the ConversationRepository, so code that asks for
     * the binder receives the conversation repository.
     */
    @Override
    public ConversationRepository getBinder() {
        return conversationRepository();
    }

    @Override
    public GameService getGameService() {
        return gameService();
    }

    @Override
    public RoomService getRoomService() {
        return roomService();
    }

    /**
     * The red point entry point is served by partyRepository, whose return type is
     * RedPointRepository.
     */
    @Override
    public RedPointRepository getRedPointRepository() {
        return partyRepository();
    }

    @Override
    public WorkRepository getWorkRepository() {
        return recommendRepository();
    }

    @Override
    public UserDataCenter getDataCenter() {
        return userRepository();
    }

    /**
     * VoiceEngineProvider's getEngine is answered with the PartyRepository that roomRepository
     * returns.
     */
    @Override
    public PartyRepository getEngine() {
        return roomRepository();
    }
}
