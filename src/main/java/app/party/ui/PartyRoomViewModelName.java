/*
 * Returns the fully qualified class name of the party-room view model as a constant.
 */
package app.party.ui;

public final class PartyRoomViewModelName {

    public static String className() {
        return "com.fensalin.singlite.function.party.viewmodel.PartyRoomViewModel";
    }
}
