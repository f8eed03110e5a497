/*
 * Exposes the room setting view model class name after Dagger's provides null check, which always
 * passes because the name is a literal.
 */
package party.room.setting;

import dagger.internal.Preconditions;

public final class RoomSettingViewModelResolver {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to RoomSettingViewModelClassName's name string.
     */
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(RoomSettingViewModelClassName.className());
    }
}
