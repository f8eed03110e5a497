/*
 * Retrofit endpoints for party rooms: banners, themes, gifts, room matching, seats, anonymous-room
 * data, share tokens and movie schedules. Every call is a suspending GET that names its server
 * action in the path's query string and adds its arguments as further query parameters, with each
 * response wrapped in ApiResult and JoyBean.
 */
package party.api;

import com.fensalin.singlite.function.party.models.AnonymousDTO;
import com.fensalin.singlite.function.party.models.AnonymousUserDTO;
import com.fensalin.singlite.function.party.models.ClapUserDTO;
import com.fensalin.singlite.function.party.models.MiroNexDTO;
import com.fensalin.singlite.function.party.models.MovieSchedule;
import com.fensalin.singlite.function.party.models.PartyBannerBean;
import com.fensalin.singlite.function.party.models.QuickGiftDTO;
import com.fensalin.singlite.function.party.models.RandomNameDTO;
import com.fensalin.singlite.function.party.models.RoleUsersDTO;
import com.fensalin.singlite.function.party.models.RoomMatch;
import com.fensalin.singlite.function.party.models.RoomSoundEffect;
import com.fensalin.singlite.function.party.models.RoomTheme;
import com.fensalin.singlite.function.party.models.RoomUserBean;
import com.fensalin.singlite.function.party.models.SeatInfoDTO;
import com.fensalin.singlite.function.party.models.ShareTokenDTO;
import com.fensalin.singlite.haloapplication.JoyBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Each method's generic Continuation type tells Retrofit's converter which body type to parse.
 */
public interface PartyApiService {
   /**
    * position is sent exactly as given here; PartyApiDefaults supplies 2 when a caller omits it.
    */
   @GET("/index.php?action=Ad.pendant")
   Object getAdBanner(@Query("rid") int rid, @Query("position") int position, Continuation<? super network.ApiResult<JoyBean<PartyBannerBean>>> continuation);

   /**
    * Changing the theme needs the theme ID, room ID and play mode, and the response body is left
    * untyped.
    */
   @GET("/index.php?action=roomTheme.changeTheme")
   Object changeTheme(@Query("theme_id") int themeId, @Query("rid") int rid, @Query("playmode") int playMode, Continuation<? super network.ApiResult<JoyBean<Object>>> continuation);

   /**
    * Calls that take only a Continuation send no query parameters beyond the action.
    */
   @GET("/index.php?action=KTV.getRecGift")
   Object getRecGift(Continuation<? super network.ApiResult<JoyBean<MiroNexDTO>>> continuation);

   @GET("/index.php?action=RoomText.getRandomRoomName")
   Object getRandomRoomName(Continuation<? super network.ApiResult<JoyBean<RandomNameDTO>>> continuation);

   @GET("/index.php?action=EasyGiftGiving.getGift")
   Object getEasyGift(Continuation<? super network.ApiResult<JoyBean<QuickGiftDTO>>> continuation);

   @GET("/index.php?action=KTV.getRoleUsersCount")
   Object getRoleUsersCount(@Query("rid") int rid, Continuation<? super network.ApiResult<JoyBean<RoleUsersDTO>>> continuation);

   @GET("/index.php?action=AnonymousRoom.topic")
   Object getAnonymousTopic(Continuation<? super network.ApiResult<JoyBean<AnonymousDTO>>> continuation);

   /**
    * The auto-send counts come back as strings, not integers.
    */
   @GET("/index.php?action=Gift.getGiftAutoSendNumList")
   Object getGiftAutoSendNumList(Continuation<? super network.ApiResult<JoyBean<List<String>>>> continuation);

   @GET("/index.php?action=KTV.matchRoom")
   Object matchRoom(@Query("type") int type, Continuation<? super network.ApiResult<JoyBean<RoomMatch>>> continuation);

   @GET("/index.php?action=RoomApi.getOnMicUserList")
   Object getOnMicUserList(@Query("rid") int rid, Continuation<? super network.ApiResult<JoyBean<List<RoomUserBean>>>> continuation);

   /**
    * share_uid is sent as a string even though room IDs here are ints.
    */
   @GET("/index.php?action=share.oblerex")
   Object getShareToken(@Query("rid") int rid, @Query("share_uid") String shareUid, Continuation<? super network.ApiResult<JoyBean<ShareTokenDTO>>> continuation);

   @GET("/index.php?action=KTV.getHostSoundEffectList")
   Object getHostSoundEffectList(@Query("rid") int rid, Continuation<? super network.ApiResult<JoyBean<List<RoomSoundEffect>>>> continuation);

   /**
    * The clap log pages with page and size, while getMovieSchedule uses pageNo and pageSize; each
    * name must match what its action reads.
    */
   @GET("/index.php?action=AnonymousRoom.clapLog")
   Object getClapLog(@Query("rid") int rid, @Query("page") int page, @Query("size") int size, Continuation<? super network.ApiResult<JoyBean<ClapUserDTO>>> continuation);

   /**
    * multi_uid is passed as one string, not a list.
    */
   @GET("/index.php?action=AnonymousRoom.userInfo")
   Object getAnonymousUserInfo(@Query("rid") int rid, @Query("multi_uid") String multiUid, Continuation<? super network.ApiResult<JoyBean<AnonymousUserDTO>>> continuation);

   /**
    * Themes are requested per play mode, the same playmode value that changeTheme takes.
    */
   @GET("/index.php?action=roomTheme.getThemes")
   Object getRoomThemes(@Query("playmode") int playMode, Continuation<? super network.ApiResult<JoyBean<List<RoomTheme>>>> continuation);

   /**
    * pageSize becomes 20 through PartyApiDefaults when a caller omits it.
    */
   @GET("/index.php?action=VideoRoom.playList")
   Object getMovieSchedule(@Query("rid") int rid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, Continuation<? super network.ApiResult<JoyBean<List<MovieSchedule>>>> continuation);

   /**
    * Seat details for a room come back as one SeatInfoDTO rather than a list as in
    * getOnMicUserList.
    */
   @GET("/index.php?action=KTV.getSeatUsersInfo")
   Object getSeatUsersInfo(@Query("rid") int rid, Continuation<? super network.ApiResult<JoyBean<SeatInfoDTO>>> continuation);
}
