/*
 * Kotlin no-argument function used by PartyRoomManager as the initializer of its PartyKtvRepo
 * lazy. It keeps the room objects, the useLocal flag and the manager from construction. invoke
 * builds the repo and configures it in two steps: useLocal first, then the manager's current room
 * session.
 */
package room.api;

import app.party.event.PartyRoomStore;
import app.party.state2.PartyStateHolder;
import app.party.state2.PartyViewModel;

import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import party.basics.PartyKtvRepo;

final class GiftModuleFactory extends Lambda<PartyKtvRepo> implements Function0<PartyKtvRepo> {
	GiftModuleFactory(
			final PartyViewModel partyViewModel,
			final PartyStateHolder partyStateHolder,
			final PartyRoomStore partyRoomStore,
			final PartyDialogHolder partyDialogHolder,
			final boolean useLocal,
			final PartyRoomManager partyRoomManager
	) {
		// Arity 0 matches the Function0 interface.
		super(0);
		this.dataStore = partyViewModel;
		this.globalDataCenter = partyStateHolder;
		this.roomEvent = partyRoomStore;
		this.dialogHolder = partyDialogHolder;
		this.useLocal = useLocal;
		this.roomManager = partyRoomManager;
	}
	
	@Override
	public final PartyKtvRepo invoke() {
		PartyKtvRepo repo = new PartyKtvRepo(
				 this.dataStore,
				 this.globalDataCenter,
				 this.roomEvent,
				 dialogHolder
		);
		repo.updateUseLocal(this.useLocal);
		// The room session is taken from the manager at invoke time, so the session must be set
		// before this module is first read.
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
