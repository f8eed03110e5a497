/*
 * Kotlin no-argument function that PartyRoomManager wraps in LazyKt.lazy to build its
 * PartySeatRepo the first time that module is requested. The constructor stores the room objects,
 * useLocal and the manager. invoke creates the repo, applies useLocal, then hands it the manager's
 * room session.
 */
package room.api;

import app.party.event.PartyRoomStore;
import app.party.state2.PartyStateHolder;
import app.party.state2.PartyViewModel;

import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import party.basics.PartySeatRepo;

final class GameModuleFactory extends Lambda<PartySeatRepo> implements Function0<PartySeatRepo> {
	GameModuleFactory(
			final PartyViewModel partyViewModel,
			final PartyStateHolder partyStateHolder,
			final PartyRoomStore partyRoomStore,
			final PartyDialogHolder partyDialogHolder,
			final boolean useLocal,
			final PartyRoomManager partyRoomManager
	) {
		// Arity 0 is what Function0 requires for a parameterless invoke.
		super(0);
		this.dataStore = partyViewModel;
		this.globalDataCenter = partyStateHolder;
		this.roomEvent = partyRoomStore;
		this.dialogHolder = partyDialogHolder;
		this.useLocal = useLocal;
		this.roomManager = partyRoomManager;
	}
	
	@Override
	public final PartySeatRepo invoke() {
		PartySeatRepo repo =  new PartySeatRepo(
					 this.dataStore,
					 this.globalDataCenter,
					 this.roomEvent,
					 dialogHolder
			 );
		repo.updateUseLocal(this.useLocal);
		// getRoomSession is called only now, at first access, so a session set on the manager
		// after the repo exists never reaches this call.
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
