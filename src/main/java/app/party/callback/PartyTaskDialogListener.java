/*
 * Callback that receives the PartyTaskDialog it concerns.
 */
package app.party.callback;

import com.fensalin.singlite.function.party.dialog.reward.PartyTaskDialog;

public interface PartyTaskDialogListener {
    void onPartyTask(PartyTaskDialog partyTaskDialog);
}
