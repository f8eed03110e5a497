/*
 * Declares the game HTTP API for Retrofit: each call is a GET whose body is decoded into
 * ApiResult<JoyBean<T>>, and each method follows the Kotlin suspend convention, delivering that
 * result through the trailing Continuation.
 */
package app.game2;

import com.fensalin.singlite.function.game.model.CreateGameRoomResult;
import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.game.model.GameMediaInfo;
import com.fensalin.singlite.function.game.model.GameStatus;
import com.fensalin.singlite.function.game.model.MatchRoomBean;
import com.fensalin.singlite.haloapplication.JoyBean;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import network.ApiResult;

import java.util.Map;

public interface GameService {
    /**
     * The fixed action sits in the path's query string and Retrofit appends the parameters after
     * it, for example action=GameRoom.getRoomMediaToken&rid=5&gid=2.
     */
    @GET("/index.php?action=GameRoom.getRoomMediaToken")
    Object getRoomMediaToken(
            @Query("rid") int rid,
            @Query("gid") int gid,
            Continuation<? super ApiResult<JoyBean<GameMediaInfo>>> continuation
    );

    @GET("/index.php?action=GameCenter.getGameInfo")
    Object getGameInfo(
            @Query("gameId") int gameId,
            Continuation<? super ApiResult<JoyBean<GameInfo>>> continuation
    );

    /**
     * Every entry of map becomes one more query parameter after the action, so the caller chooses
     * the parameter names.
     */
    @GET("/index.php?action=GameRoom.createGameRoom")
    Object createGameRoom(
            @QueryMap Map<String, String> map,
            Continuation<? super ApiResult<JoyBean<CreateGameRoomResult>>> continuation
    );

    @GET("/index.php?action=GameRoom.checkGameStatus")
    Object checkGameStatus(
            @Query("gid") int gid,
            Continuation<? super ApiResult<JoyBean<GameStatus>>> continuation
    );

    /**
     * There is no path here: the caller's url is used as given, resolved against the Retrofit base
     * URL if relative.
     */
    @GET
    Object getMatchRoom(
            @Url String url,
            Continuation<? super ApiResult<JoyBean<MatchRoomBean>>> continuation
    );

    @GET("/index.php?action=GameRoom.searchGameRoom")
    Object searchGameRoom(
            @Query("gid") String gid,
            @Query("rid") String rid,
            Continuation<? super ApiResult<JoyBean<GameInfo>>> continuation
    );
}
