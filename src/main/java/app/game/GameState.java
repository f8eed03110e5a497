package app.game;

import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.game.model.GameMediaInfo;
import com.fensalin.singlite.function.party.models.JoinStatus;

import kotlinx.coroutines.flow.m0_2;
import kotlinx.coroutines.flow.w_2;

/**
 * Each flow starts from a fixed value (default JoinStatus, false, 0); gameInfo and gameMediaInfo
 * stay null until their setters run.
 */
public final class GameState {
    private final w_2<JoinStatus> joinStatus = m0_2.a(new JoinStatus(0, true, false, 0, 0L));
    private final w_2<Boolean> boolState = m0_2.a(false);
    private final w_2<Integer> intState = m0_2.a(0);
    private GameInfo gameInfo;
    private GameMediaInfo gameMediaInfo;

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public GameMediaInfo getGameMediaInfo() {
        return gameMediaInfo;
    }

    public w_2<Integer> getIntState() {
        return intState;
    }

    public w_2<JoinStatus> getJoinStatus() {
        return joinStatus;
    }

    public w_2<Boolean> getBoolState() {
        return boolState;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setGameMediaInfo(GameMediaInfo gameMediaInfo) {
        this.gameMediaInfo = gameMediaInfo;
    }
}
