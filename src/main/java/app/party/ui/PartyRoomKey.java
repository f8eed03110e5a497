/*
 * Supplies the party-room view-model class name as a key, and Dagger rejects a null result.
 */
package app.party.ui;

import dagger.internal.Preconditions;

public final class PartyRoomKey {
    public static String key(){
        return Preconditions.checkNotNullFromProvides(PartyRoomViewModelName.className());
    }
}
