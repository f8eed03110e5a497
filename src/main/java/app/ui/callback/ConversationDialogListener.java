/*
 * Callback that receives the ConversationDialog it concerns.
 */
package app.ui.callback;

import com.fensalin.singlite.function.im.ui.session.ConversationDialog;

public interface ConversationDialogListener {
    void onConversationDialog(ConversationDialog dialog);
}
