/*
 * Kotlin no-argument function that PartyRoomManager wraps in LazyKt.lazy to build its
 * PartyMovieRepo. Unlike the other room factories, it also carries a PartyEventStore into the repo
 * constructor. After useLocal and the room session, it gives the repo the manager's schedule
 * holder.
 */
package room.api;

import app.party.event.PartyEventStore;
import app.party.event.PartyRoomStore;
import app.party.state2.PartyStateHolder;
import app.party.state2.PartyViewModel;

import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import party.basics.PartyMovieRepo;

final class MainPanelModuleFactory extends Lambda<PartyMovieRepo> implements Function0<PartyMovieRepo> {
	MainPanelModuleFactory(
			final PartyViewModel partyViewModel,
			final PartyStateHolder partyStateHolder,
			final PartyRoomStore partyRoomStore,
			final PartyDialogHolder partyDialogHolder,
			final PartyEventStore partyEventStore,
			final boolean useLocal,
			final PartyRoomManager partyRoomManager
	) {
		// Arity 0 matches Function0's parameterless invoke.
		super(0);
		this.dataStore = partyViewModel;
		this.globalDataCenter = partyStateHolder;
		this.roomEvent = partyRoomStore;
		this.dialogHolder = partyDialogHolder;
		this.eventStore = partyEventStore;
		this.useLocal = useLocal;
		this.roomManager = partyRoomManager;
	}
	
	@Override
	public final PartyMovieRepo invoke() {
		PartyMovieRepo repo = new PartyMovieRepo(
				 this.dataStore,
				 this.globalDataCenter,
				 this.roomEvent,
				 dialogHolder,
				 this.eventStore
		);
		repo.updateUseLocal(this.useLocal);
		// Both manager values are read at invoke time, that is, when the main-panel module is
		// first accessed.
		repo.updateUserCache(this.roomManager.getRoomSession());
		// getRoomInfo returns whatever setRoomInfo last stored, which stays null if it was never
		// called before this first access.
		repo.setScheduleHolder(this.roomManager.getRoomInfo());
		return repo;
	}
	
	private final PartyViewModel dataStore;
	private final PartyStateHolder globalDataCenter;
	private final PartyRoomStore roomEvent;
	private final PartyDialogHolder dialogHolder;
	private final PartyEventStore eventStore;
	private final boolean useLocal;
	private final PartyRoomManager roomManager;
}
