/*
 * Records whether three home-screen loads have succeeded: hot rooms, home entries and game center.
 * There are no setters, so a new state is made by copying with changed flags. All flags start
 * false.
 */
package home;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeDataState {
    private boolean hotRoomsLoadSuccess;
    private boolean homeEntriesLoadSuccess;
    private boolean gameCenterLoadSuccess;

    public HomeDataState() {
        // Mask 7 sets bits 1, 2 and 4, so all three flags take their default of false.
        this(false, false, false, 7, null);
    }

    /**
     * Each set bit in i2 keeps the current instance's flag instead of the passed one: bit 1 for
     * hot rooms, bit 2 for entries and bit 4 for game center. For example, copyDefault(s, true,
     * false, false, 6, null) gives hot rooms true, with the other two flags copied from s. The obj
     * argument is not read.
     */
    public static HomeDataState copyDefault(HomeDataState homeDataState, boolean homeRoomsLoadSuccess, boolean homeEntriesLoadSuccess, boolean gameCenterLoadSuccess, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            homeRoomsLoadSuccess = homeDataState.hotRoomsLoadSuccess;
        }
        if ((i2 & 2) != 0) {
            homeEntriesLoadSuccess = homeDataState.homeEntriesLoadSuccess;
        }
        if ((i2 & 4) != 0) {
            gameCenterLoadSuccess = homeDataState.gameCenterLoadSuccess;
        }
        return homeDataState.copy(homeRoomsLoadSuccess, homeEntriesLoadSuccess, gameCenterLoadSuccess);
    }

    public final HomeDataState copy(boolean z, boolean homeEntriesLoadSuccess, boolean z2) {
        return new HomeDataState(z, homeEntriesLoadSuccess, z2);
    }

    public final boolean getGameCenterLoadSuccess() {
        return this.gameCenterLoadSuccess;
    }

    public final boolean getHomeEntriesLoadSuccess() {
        return this.homeEntriesLoadSuccess;
    }

    public final boolean getHotRoomsLoadSuccess() {
        return this.hotRoomsLoadSuccess;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof HomeDataState) && this.hotRoomsLoadSuccess == ((HomeDataState) obj).hotRoomsLoadSuccess && this.homeEntriesLoadSuccess == ((HomeDataState) obj).homeEntriesLoadSuccess && this.gameCenterLoadSuccess == ((HomeDataState) obj).gameCenterLoadSuccess);
    }

    public int hashCode() {
        int i2 = this.hotRoomsLoadSuccess ? 1 : 0;
        int z = this.homeEntriesLoadSuccess ? 1 : 0;
        int i = this.gameCenterLoadSuccess ? 1 : 0;
        // Example: with all three flags true, the hash is (1 * 31 + 1) * 31 + 1 = 993.
        return (((i2 * 31) + z) * 31) + i;
    }

    public String toString() {
        return "HomeDataState(hotRoomsLoadSuccess=" + this.hotRoomsLoadSuccess + ", homeEntriesLoadSuccess=" + this.homeEntriesLoadSuccess + ", gameCenterLoadSuccess=" + this.gameCenterLoadSuccess + ')';
    }

    public HomeDataState(boolean hotRoomsLoadSuccess, boolean homeEntriesLoadSuccess, boolean gameCenterLoadSuccess) {
        this.hotRoomsLoadSuccess = hotRoomsLoadSuccess;
        this.homeEntriesLoadSuccess = homeEntriesLoadSuccess;
        this.gameCenterLoadSuccess = gameCenterLoadSuccess;
    }

    public HomeDataState(boolean z, boolean z2, boolean z3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Uses the same bit layout as copyDefault, but a set bit gives false rather than the
        // existing value.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2, (i & 4) != 0 ? false : z3);
    }
}
