/*
 * Retrofit endpoints for in-room actions: user lists, microphone seats, emoji, gifts, blocking,
 * reconnection, heartbeat and joining. getOnlineUserList, blockade and heartbeat use GET with
 * query parameters; every other call POSTs form-encoded fields, and each suspends and returns its
 * response in ApiResult and JoyBean.
 */
package party.api;

import com.fensalin.singlite.function.party.models.JoinRoomDTO;
import com.fensalin.singlite.function.party.models.RoomUserBean;
import com.fensalin.singlite.haloapplication.JoyBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface RoomService {
   /**
    * Paging uses startIndex and pageSize, unlike the page and size pairs in the other services.
    */
   @GET("/index.php?action=RoomApi.getOnlineUserList")
   Object getOnlineUserList(@Query("rid") int rid, @Query("startIndex") int startIndex, @Query("pageSize") int pageSize, Continuation<? super network.ApiResult<JoyBean<List<RoomUserBean>>>> continuation);

   @POST("/index.php?action=RoomApi.joinMic")
   @FormUrlEncoded
   Object joinMic(@Field("rid") int rid, @Field("pos") int pos, @Field("invite") int invite, @Field("micType") int micType, @Field("touid") int toUid, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   /**
    * Quitting takes no seat position, only the room, mic type and target user.
    */
   @POST("/index.php?action=RoomApi.quitMic")
   @FormUrlEncoded
   Object quitMic(@Field("rid") int rid, @Field("micType") int micType, @Field("touid") int toUid, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   @POST("/index.php?action=RoomApi.switchMic")
   @FormUrlEncoded
   Object switchMic(@Field("rid") int rid, @Field("pos") int pos, @Field("invite") int invite, @Field("micType") int micType, @Field("touid") int toUid, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   /**
    * lock is sent as an int flag rather than a boolean.
    */
   @POST("/index.php?action=RoomApi.lockMic")
   @FormUrlEncoded
   Object lockMic(@Field("rid") int rid, @Field("pos") int pos, @Field("lock") int lock, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   @POST("/index.php?action=RoomApi.sendEmoji")
   @FormUrlEncoded
   Object sendEmoji(@Field("rid") int rid, @Field("emoji_id") int emojiId, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   /**
    * blockade sends rid, touid and op as query parameters rather than form fields.
    */
   @GET("/index.php?action=RoomApi.blockade")
   Object blockade(@Query("rid") int rid, @Query("touid") int toUid, @Query("op") int op, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   /**
    * All nine form fields go out on every call; toUids and propers are plain strings, while the
    * rest are ints.
    */
   @POST("/index.php?action=RoomApi.sendGift")
   @FormUrlEncoded
   Object sendGift(@Field("rid") int rid, @Field("gid") int giftId, @Field("num") int num, @Field("toUids") String toUids, @Field("propers") String propers, @Field("source") int source, @Field("bid") int bid, @Field("easy_gift_giving") int easyGiftGiving, @Field("easy_gift_from") int easyGiftFrom, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   @POST("/index.php?action=RoomApi.reconnectIM")
   @FormUrlEncoded
   Object reconnectIM(@Field("rid") int rid, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   /**
    * heartbeat carries only the room ID.
    */
   @GET("/index.php?action=RoomApi.heartbeat")
   Object heartbeat(@Query("rid") int rid, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   @POST("/index.php?action=RoomApi.userRoomText")
   @FormUrlEncoded
   Object userRoomText(@Field("rid") int rid, @Field("num") int num, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   /**
    * joinRoom is the one call here whose body parses into a single typed DTO.
    */
   @POST("/index.php?action=RoomApi.joinRoom")
   @FormUrlEncoded
   Object joinRoom(@Field("rid") int rid, @Field("passwd") String password, @Field("shareToken") String shareToken, Continuation<? super network.ApiResult<JoyBean<JoinRoomDTO>>> continuation);
}
