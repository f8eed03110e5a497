/*
 * Holds seven lazily created room repositories, plus a mutable room session and schedule holder
 * that those repositories read when they are built. The constructor wraps one factory per
 * repository in LazyKt.lazy and passes itself to each factory. Each factory can therefore call
 * getRoomSession, and the main-panel factory also getRoomInfo, at first access. setRoomSession and
 * setRoomInfo must run before the first getValue on a module for that module to see them. release
 * cancels the scope of whichever repositories were built.
 */
package room.api;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import app.party.event.PartyEventStore;
import app.party.event.PartyRoomStore;
import app.party.state2.MovieScheduleHolder;
import app.party.state2.PartyStateHolder;
import app.party.state2.PartyViewModel;

import party.basics.PartyAnonymousRepo;
import party.basics.PartyBasicsRepo;
import party.basics.PartyGiftRepo;
import party.basics.PartyKtvRepo;
import party.basics.PartyMovieRepo;
import party.basics.PartySeatRepo;
import party.basics.PartyServiceRepo;

import kotlin.jvm.internal.Intrinsics;

public final class PartyRoomManager {
	private final Lazy<PartyBasicsRepo> micModule;
	/**
	 * giftModule is built by SeatModuleFactory and seatModule by GiftModuleFactory. The getters
	 * return these same fields.
	 */
	private final Lazy<PartyServiceRepo> giftModule;
	private final Lazy<PartyKtvRepo> seatModule;
	private final Lazy<PartySeatRepo> gameModule;
	private final Lazy<PartyGiftRepo> chatModule;
	private final Lazy<PartyMovieRepo> mainPanelModule;
	private final Lazy<PartyAnonymousRepo> musicModule;
	/**
	 * Both stay null until their setters run. Replacing them later does not call updateUserCache
	 * or setScheduleHolder again on repositories that are already built.
	 */
	private RoomApiClient roomSession;
	private MovieScheduleHolder roomInfo;
	
	public PartyRoomManager(
			final PartyViewModel dataStore,
			final PartyStateHolder globalDataCenter,
			final PartyRoomStore roomEvent,
			final PartyDialogHolder dialogHolder,
			final boolean useLocal,
			final PartyEventStore eventStore
	) {
		// These throw before any lazy is created when a required room object is null.
		Intrinsics.checkNotNullParameter(dataStore, "dataStore");
		Intrinsics.checkNotNullParameter(globalDataCenter, "globalDataCenter");
		Intrinsics.checkNotNullParameter(roomEvent, "roomEvent");
		Intrinsics.checkNotNullParameter(dialogHolder, "dialogHolder");
		// LazyKt.lazy defaults to synchronized mode, so each factory's invoke completes at most
		// once, even when several threads read the module at the same time.
		this.micModule = LazyKt.lazy(
			new MicModuleFactory(
				 dataStore,
				 globalDataCenter,
				 roomEvent,
				 dialogHolder,
				 useLocal,
				 this
			)
		);
		this.giftModule = LazyKt.lazy(
			new SeatModuleFactory(
				 dataStore,
				 globalDataCenter,
				 roomEvent,
				 dialogHolder,
				 useLocal,
				 this
			)
		);
		this.seatModule = LazyKt.lazy(
			new GiftModuleFactory(
				 dataStore,
				 globalDataCenter,
				 roomEvent,
				 dialogHolder,
				 useLocal,
				 this
			)
		);
		this.gameModule = LazyKt.lazy(
			new GameModuleFactory(dataStore, globalDataCenter, roomEvent, dialogHolder, useLocal, this));
		this.chatModule = LazyKt.lazy(
			new ChatModuleFactory(dataStore, globalDataCenter, roomEvent, dialogHolder, useLocal, this));
		this.musicModule = LazyKt.lazy(
			new MusicModuleFactory(dataStore, globalDataCenter, roomEvent, dialogHolder, useLocal, this));
		this.mainPanelModule = LazyKt.lazy(
			new MainPanelModuleFactory(dataStore, globalDataCenter, roomEvent, dialogHolder, eventStore, useLocal, this)
		);
	}
	
	public final Lazy<PartyAnonymousRepo> getMusicModule() {
		return this.musicModule;
	}
	
	public final Lazy<PartyBasicsRepo> getMicModule() {
		return this.micModule;
	}
	
	public final Lazy<PartyGiftRepo> getChatModule() {
		return this.chatModule;
	}
	
	public final Lazy<PartyKtvRepo> getSeatModule() {
		return this.seatModule;
	}
	
	public final MovieScheduleHolder getRoomInfo() {
		return this.roomInfo;
	}
	
	public final Lazy<PartyMovieRepo> getMainPanelModule() {
		return this.mainPanelModule;
	}
	
	public final RoomApiClient getRoomSession() {
		return this.roomSession;
	}
	
	public final Lazy<PartySeatRepo> getGameModule() {
		return this.gameModule;
	}
	
	public final Lazy<PartyServiceRepo> getGiftModule() {
		return this.giftModule;
	}
	
	// Only modules that were actually created get cancelled
	public void release() {
		// isInitialized is checked first because getValue on an unbuilt lazy would construct a
		// repository only to cancel it.
		if( this.micModule.isInitialized() ) {
			this.micModule.getValue().cancelScope();
		}
		if( this.giftModule.isInitialized() ) {
			this.giftModule.getValue().cancelScope();
		}
		if( this.seatModule.isInitialized() ) {
			this.seatModule.getValue().cancelScope();
		}
		if( this.gameModule.isInitialized() ) {
			this.gameModule.getValue().cancelScope();
		}
		if( this.chatModule.isInitialized() ) {
			this.chatModule.getValue().cancelScope();
		}
		if( this.musicModule.isInitialized() ) {
			this.musicModule.getValue().cancelScope();
		}
		// The Lazy fields are final and stay initialized, so a getValue after release returns the
		// cancelled repository instead of building a new one.
		if( this.mainPanelModule.isInitialized() ) {
			this.mainPanelModule.getValue().cancelScope();
		}
	}
	
	/**
	 * This only reaches the main-panel repository if it is called before that module's value is
	 * first computed.
	 */
	public final void setRoomInfo(final MovieScheduleHolder movieScheduleHolder) {
		this.roomInfo = movieScheduleHolder;
	}
	
	/**
	 * Every module reads this when it is first built, so it must be set before any module is
	 * accessed.
	 */
	public final void setRoomSession(final RoomApiClient roomApiClient) {
		this.roomSession = roomApiClient;
	}
}
