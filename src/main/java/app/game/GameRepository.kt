package app.game

import zp.isSuccess
import app.build.UrlConfig
import app.game2.GameService
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.model.MatchRoomBean
import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult

class GameRepository(private val service: GameService) {

    /**
     * paramsString is the query of the gameMatch uri ("gid=…"), sent as it is. A failed request
     * gives 0, which is no room.
     */
    suspend fun matchRoom(paramsString: String): Int {
        val result = service.getMatchRoom("${UrlConfig.indexUrl}?action=GameRoom.matchRoom&$paramsString")
        if (result.isSuccess()) {
            val bean = ((result as ApiResult.Success<*>).data as JoyBean<*>).data as MatchRoomBean?
            return bean?.rid ?: 0
        }
        return 0
    }

    /**
     * A room that is not found, or a failed request, gives an empty GameInfo (id 0).
     */
    suspend fun searchGameRoom(gid: String, rid: String): GameInfo {
        val result = service.searchGameRoom(gid, rid)
        if (result.isSuccess()) {
            val info = ((result as ApiResult.Success<*>).data as JoyBean<*>).data as GameInfo?
            return info ?: GameInfo()
        }
        return GameInfo()
    }
}
