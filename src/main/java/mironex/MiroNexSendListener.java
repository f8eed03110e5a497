package mironex;

import com.fensalin.singlite.function.party.dialog.guide.MiroNexSendDialog;

/**
 * Receives the MiroNexSendDialog through onMiroNexSendShown.
 */
public interface MiroNexSendListener {
    void onMiroNexSendShown(MiroNexSendDialog dialog);
}
