/*
 * Holds one screen's game state: three MutableStateFlow values (a JoinStatus, a boolean and an
 * int) and two plain mutable fields for GameInfo and GameMediaInfo. The flows are handed out as
 * mutable, so any holder of the getter can both observe and write them, and each getter returns
 * the same instance every time. The two info fields start null, change only through their setters
 * and notify nobody.
 */
package app.game;

import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.game.model.GameMediaInfo;
import com.fensalin.singlite.function.party.models.JoinStatus;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GameState {
    private final MutableStateFlow<JoinStatus> joinStatus = StateFlowKt.MutableStateFlow(new JoinStatus(0, true, false, 0, 0L));
    private final MutableStateFlow<Boolean> boolState = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Integer> intState = StateFlowKt.MutableStateFlow(0);
    private GameInfo gameInfo;
    private GameMediaInfo gameMediaInfo;

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public GameMediaInfo getGameMediaInfo() {
        return gameMediaInfo;
    }

    public MutableStateFlow<Integer> getIntState() {
        return intState;
    }

    public MutableStateFlow<JoinStatus> getJoinStatus() {
        return joinStatus;
    }

    public MutableStateFlow<Boolean> getBoolState() {
        return boolState;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setGameMediaInfo(GameMediaInfo gameMediaInfo) {
        this.gameMediaInfo = gameMediaInfo;
    }
}
