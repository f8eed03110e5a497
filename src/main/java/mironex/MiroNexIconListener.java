package mironex;

import com.fensalin.singlite.function.party.dialog.guide.MiroNexIconDialog;

/**
 * Receives the MiroNexIconDialog through onGuideIconShown.
 */
public interface MiroNexIconListener {
    void onGuideIconShown(MiroNexIconDialog dialog);
}
