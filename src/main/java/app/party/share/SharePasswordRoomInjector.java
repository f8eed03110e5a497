/*
 * Declares the one callback that injects dependencies into a SharePasswordRoomDialog instance.
 */
package app.party.share;

import com.fensalin.singlite.function.party.dialog.share.SharePasswordRoomDialog;

/**
 * Member injector for {@link SharePasswordRoomDialog}.
 */
public interface SharePasswordRoomInjector {
    void injectPasswordRoom(SharePasswordRoomDialog dialog);
}
