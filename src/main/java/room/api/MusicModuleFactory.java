/*
 * Kotlin no-argument function that PartyRoomManager wraps in LazyKt.lazy to build its
 * PartyAnonymousRepo when the music module is first requested. The constructor stores the room
 * objects, useLocal and the owning manager. invoke builds the repo, sets useLocal and seeds it
 * with the manager's room session.
 */
package room.api;

import app.party.event.PartyRoomStore;
import app.party.state2.PartyStateHolder;
import app.party.state2.PartyViewModel;

import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import party.basics.PartyAnonymousRepo;

final class MusicModuleFactory extends Lambda<PartyAnonymousRepo> implements Function0<PartyAnonymousRepo> {
	MusicModuleFactory(
			final PartyViewModel partyViewModel,
			final PartyStateHolder partyStateHolder,
			final PartyRoomStore partyRoomStore,
			final PartyDialogHolder partyDialogHolder,
			final boolean useLocal,
			final PartyRoomManager partyRoomManager
	) {
		// Arity 0 is required by Function0, whose invoke has no parameters.
		super(0);
		this.dataStore = partyViewModel;
		this.globalDataCenter = partyStateHolder;
		this.roomEvent = partyRoomStore;
		this.dialogHolder = partyDialogHolder;
		this.useLocal = useLocal;
		this.roomManager = partyRoomManager;
	}
	
	@Override
	public final PartyAnonymousRepo invoke() {
		PartyAnonymousRepo repo = new PartyAnonymousRepo(
				 this.dataStore,
				 this.globalDataCenter,
				 this.roomEvent,
				 dialogHolder
		);
		repo.updateUseLocal(this.useLocal);
		// Read at invoke time, so the repo sees the session set on the manager before the first
		// getValue on this module.
		repo.updateUserCache(this.roomManager.getRoomSession());
		return repo;
	}
	
	private final PartyViewModel dataStore;
	private final PartyStateHolder globalDataCenter;
	private final PartyRoomStore roomEvent;
	private final PartyDialogHolder dialogHolder;
	private final boolean useLocal;
	private final PartyRoomManager roomManager;
}
