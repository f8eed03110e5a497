package party.room.setting;

import lq.d_2;

import yq.a_2;

public final class RoomSettingViewModelResolver implements yq.Provider {
    /**
     * Returns d_2.d applied to RoomSettingViewModelClassName's name string.
     */
    public static String resolveClassName() {
        return d_2.d(RoomSettingViewModelClassName.className());
    }
}
