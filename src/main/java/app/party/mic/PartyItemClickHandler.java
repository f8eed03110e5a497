/*
 * Handles a tap on a chorus entry: entries that do not belong to the local user are ignored, and
 * otherwise a sing confirmation dialog is shown in the given coroutine scope. The Boolean answer
 * is applied inside PartyRoomManager.withRoomState. A yes may first join the room from the state's
 * info and then confirms singing on the host session; a no stops that entry's singing mic.
 */
package app.party.mic;

import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.function.party.room.PartyDialogHolder;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.PartyRoomManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import party.basics.PartyKtvRepo;

/**
 * Opens the entry dialog for a party item that belongs to the current user
 * and passes the user's choice on to the room's host session.
 */
public final class PartyItemClickHandler {

    private final PartyDialogHolder dialogHolder;
    private final CoroutineScope scope;

    public PartyItemClickHandler(PartyDialogHolder dialogHolder,
                                  CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(dialogHolder, "dialogHolder");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.dialogHolder = dialogHolder;
        this.scope = scope;
    }

    public final void onItemSelected(ChorusEntry item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (!item.isSelf()) return;
        PartyRoomManager mgr = PartyRoomManager.INSTANCE;

        // Both lambdas return Unit.INSTANCE because they implement Kotlin function types.
        dialogHolder.showSingConfirm(item, scope, (Function1<? super Boolean, Unit>) confirmed -> {
            mgr.withRoomState(provider -> {
                if (confirmed) {
                    // Joining needs both an active state and a non-null info value, and the cast
                    // expects info to hold a PartyRoom. A null isActive value would throw when
                    // unboxed.
                    if (((Boolean) provider.isActive().getValue()).booleanValue()
                            && provider.getInfo().getValue() != null) {
                        PartyRoomManager.INSTANCE.joinRoom((PartyRoom) provider.getInfo().getValue());
                    }
                    PartyKtvRepo ktv = mgr.getHostSession();
                    if (ktv != null) ktv.confirmSing(item);
                } else {
                    PartyKtvRepo ktv = mgr.getHostSession();
                    if (ktv != null) ktv.stopSingingMic(item);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

}
