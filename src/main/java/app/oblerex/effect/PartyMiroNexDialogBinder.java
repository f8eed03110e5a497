package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.PartyMiroNexDialog;

/**
 * Implementers receive one PartyMiroNexDialog and decide what binding it involves.
 */
public interface PartyMiroNexDialogBinder {

    public abstract void bind(PartyMiroNexDialog partyMiroNexDialog);
}
