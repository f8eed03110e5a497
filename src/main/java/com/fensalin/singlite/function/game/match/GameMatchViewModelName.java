/*
 * Supplies the match view model's fully qualified class name as a plain string.
 */
package com.fensalin.singlite.function.game.match;

public final class GameMatchViewModelName {
    public static String viewModelClassName() {
        return "com.fensalin.singlite.function.game.match.GameMatchViewModel";
    }
}
