/*
 * Supplies the room setting view model's fully qualified class name as a literal.
 */
package party.room.setting;

public final class RoomSettingViewModelClassName {
    public static String className() {
        return "com.fensalin.singlite.function.party.room.setting.RoomSettingViewModel";
    }
}
