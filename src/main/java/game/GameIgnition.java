/*
 * Holds which game is to be started, either a cocos GameInfo or a SudGameInfo, as an immutable
 * value with structural equality. Callers build it through Companion.ofCocosGame or fromGameInfo.
 * Both go through the masked constructor, so the side that is not used stays null.
 */
package game;

import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.game.sud.SudGameInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameIgnition {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    private final GameInfo cocosGame;
    private final SudGameInfo sudGame;

    private GameIgnition(GameInfo cocosGame, SudGameInfo sudGame) {
        this.cocosGame = cocosGame;
        this.sudGame = sudGame;
    }

    GameIgnition(GameInfo cocosGame, SudGameInfo sudGame, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask drops cocosGame and bit 2 drops sudGame. Each dropped argument is replaced
        // with null before the private constructor runs.
        this((mask & 1) != 0 ? null : cocosGame, (mask & 2) != 0 ? null : sudGame);
    }

    /**
     * The ignition of a cocos game, the form Kotlin callers reach Companion.ofCocosGame by.
     */
    public static final GameIgnition fromGameInfo(GameInfo cocosGame) {
        return Companion.ofCocosGame(cocosGame);
    }

    public final GameInfo getCocosGame() {
        return cocosGame;
    }

    public final SudGameInfo getSudGame() {
        return sudGame;
    }


    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final GameIgnition ofCocosGame(GameInfo cocosGame) {
            Intrinsics.checkNotNullParameter(cocosGame, "cocosGame");
            // Mask 2 nulls sudGame, so the result carries only the cocos game. A null cocosGame
            // has already been rejected by the parameter check.
            return new GameIgnition(cocosGame, null, 2, null);
        }


        private Companion() {
        }

    }

    public boolean equals(Object obj) {
        // Two ignitions are equal when both game fields are equal. Two nulls count as equal.
        return this == obj || ((obj instanceof GameIgnition)
                && Intrinsics.areEqual(this.cocosGame, ((GameIgnition) obj).cocosGame)
                && Intrinsics.areEqual(this.sudGame, ((GameIgnition) obj).sudGame));
    }

    public int hashCode() {
        GameInfo gameInfo = this.cocosGame;
        int i2 = 0;
        // Null fields hash as 0, and the result is the cocos hash times 31 plus the sud hash.
        int hashCode = (gameInfo == null ? 0 : gameInfo.hashCode()) * 31;
        SudGameInfo sudGameInfo = this.sudGame;
        if (sudGameInfo != null) {
            i2 = sudGameInfo.hashCode();
        }
        return hashCode + i2;
    }

    public String toString() {
        return "GameIgnition(cocosGame=" + this.cocosGame + ", sudGame=" + this.sudGame + ')';
    }


}
