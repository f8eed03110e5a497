/*
 * Kotlin no-argument function that PartyRoomManager passes to LazyKt.lazy to build its
 * PartyGiftRepo on first access. The constructor only captures the shared room objects, the
 * useLocal flag and the owning manager. invoke then builds the repo, applies useLocal and seeds it
 * with the manager's current room session.
 */
package room.api;

import app.party.event.PartyRoomStore;
import app.party.state2.PartyStateHolder;
import app.party.state2.PartyViewModel;

import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import party.basics.PartyGiftRepo;

final class ChatModuleFactory extends Lambda<PartyGiftRepo> implements Function0<PartyGiftRepo> {
	ChatModuleFactory(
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
	public final PartyGiftRepo invoke() {
		PartyGiftRepo repo = new PartyGiftRepo(
				 this.dataStore,
				 this.globalDataCenter,
				 this.roomEvent,
				 dialogHolder
		);
		repo.updateUseLocal(this.useLocal);
		// The session is read when invoke runs, not at construction, so the repo gets whatever
		// session the manager holds at the first lazy access.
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
