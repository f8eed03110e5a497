/*
 * Declares a single bind callback that receives a PartyEmojiDialog instance.
 */
package app.oblerex.effect;

import com.fensalin.singlite.function.party.dialog.PartyEmojiDialog;

public interface PartyEmojiDialogBinder {

    public abstract void bind(PartyEmojiDialog emojiDialog);
}
