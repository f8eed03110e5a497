/*
 * Holds two vertical layout positions, tabLayoutY and gameLayoutY, as a pair with no setters and
 * value equality over both fields. The no-arg and mask constructors default each position to 0.
 */
package home;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeViewState {
    private int tabLayoutY;
    private int gameLayoutY;

    public HomeViewState() {
        // 3 sets both mask bits, so the result is (0, 0) whatever values are passed.
        this(0, 0, 3, null);
    }

    public final int getGameLayoutY() {
        return this.gameLayoutY;
    }

    public final int getTabLayoutY() {
        return this.tabLayoutY;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof home.HomeViewState)) return false;
        home.HomeViewState homeViewState = (home.HomeViewState) other;
        if (this.tabLayoutY != homeViewState.tabLayoutY) return false;
        if (this.gameLayoutY != homeViewState.gameLayoutY) return false;
        return true;
    }

    public int hashCode() {
        // For tabLayoutY 10 and gameLayoutY 20 this gives 10 * 31 + 20 = 330.
        return (this.tabLayoutY * 31) + this.gameLayoutY;
    }

    public String toString() {
        return "HomeViewState(tabLayoutY=" + this.tabLayoutY + ", gameLayoutY=" + this.gameLayoutY + ")";
    }

    public HomeViewState(int tabLayoutY, int gameLayoutY) {
        super();
        this.tabLayoutY = tabLayoutY;
        this.gameLayoutY = gameLayoutY;
    }

    // Default-arguments constructor: each set bit in mask selects the default for that parameter
    public HomeViewState(int tabLayoutY, int gameLayoutY, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : tabLayoutY, (mask & 2) != 0 ? 0 : gameLayoutY);
    }
}
