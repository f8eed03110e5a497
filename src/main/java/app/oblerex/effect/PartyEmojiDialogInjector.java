/*
 * Writes the given PartyRoomActions into the emoji dialog's public component field, replacing any
 * earlier value, unchecked.
 */
package app.oblerex.effect;

import app.analytics.PartyRoomActions;
import com.fensalin.singlite.function.party.dialog.PartyEmojiDialog;

public final class PartyEmojiDialogInjector {

    public static void inject(PartyEmojiDialog emojiDialog, PartyRoomActions binder) {
        emojiDialog.component = binder;
    }
}
