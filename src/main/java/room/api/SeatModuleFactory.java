/*
 * Kotlin no-argument function that PartyRoomManager uses as the lazy initializer for its
 * giftModule field, which holds a PartyServiceRepo. The constructor captures the room objects,
 * useLocal and the manager. invoke builds the repo, applies useLocal, then passes in the manager's
 * current room session.
 */
package room.api;

import app.party.event.PartyRoomStore;
import app.party.state2.PartyStateHolder;
import app.party.state2.PartyViewModel;

import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import party.basics.PartyServiceRepo;

final class SeatModuleFactory extends Lambda<PartyServiceRepo> implements Function0<PartyServiceRepo> {
	SeatModuleFactory(
			final PartyViewModel partyViewModel,
			final PartyStateHolder partyStateHolder,
			final PartyRoomStore partyRoomStore,
			final PartyDialogHolder partyDialogHolder,
			final boolean useLocal,
			final PartyRoomManager partyRoomManager
	) {
		// Arity 0 matches Function0, because invoke takes no arguments.
		super(0);
		this.dataStore = partyViewModel;
		this.globalDataCenter = partyStateHolder;
		this.roomEvent = partyRoomStore;
		this.dialogHolder = partyDialogHolder;
		this.useLocal = useLocal;
		this.roomManager = partyRoomManager;
	}
	
	@Override
	public final PartyServiceRepo invoke() {
		
		PartyServiceRepo partyServiceRepo = new PartyServiceRepo(
				this.dataStore,
				this.globalDataCenter,
				this.roomEvent,
				this.dialogHolder
		);
		partyServiceRepo.updateUseLocal(this.useLocal);
		// The session is read from the manager only when giftModule is first accessed, so it must
		// be set before that access.
		partyServiceRepo.updateUserCache(this.roomManager.getRoomSession());
		return partyServiceRepo;
	}
	
	private final PartyViewModel dataStore;
	private final PartyStateHolder globalDataCenter;
	private final PartyRoomStore roomEvent;
	private final PartyDialogHolder dialogHolder;
	private final boolean useLocal;
	private final PartyRoomManager roomManager;
}
