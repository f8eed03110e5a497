package app.party.share;

import com.fensalin.singlite.function.party.dialog.share.ThirdChannelShareFragment;

import app.analytics.PartyRoomActions;

/**
 * Sets the injected field of {@link ThirdChannelShareFragment}.
 */
public final class ThirdChannelShareBinder {
    /**
     * Assigns the field directly, so component must stay visible from this package.
     */
    public static void setShareConfig(ThirdChannelShareFragment fragment, PartyRoomActions helper) {
        fragment.component = helper;
    }
}
