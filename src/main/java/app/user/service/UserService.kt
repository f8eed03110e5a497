package app.user.service

import app.account.model.BindPhoneDTO
import app.account.model.PetInfo
import app.mine.ui.MineUserInfo
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.user.model.MyBadge
import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * User endpoints read by the user, mine and medal repositories. bindPhone goes to the older
 * bind_mobile page, which answers {"rescode":…} without the JoyBean envelope.
 */
interface UserService {

    @GET("/bind_mobile.php")
    suspend fun bindPhone(
        @Query("access_token") accessToken: String,
        @Query("mobile") mobile: String
    ): ApiResult<BindPhoneDTO>

    /**
     * The card shown for a user: "uinfo" with the received gifts and game records beside it.
     */
    @GET("/index.php?action=userExt.getSocialCard")
    suspend fun socialCardInfo(@Query("uid") uid: String?): ApiResult<JoyBean<MineUserInfo>>

    /**
     * data is null when the user keeps no pet of this type.
     */
    @GET("/index.php?action=pet.getUserPets")
    suspend fun userPetsInfo(
        @Query("uid") uid: String?,
        @Query("type") type: Int
    ): ApiResult<JoyBean<PetInfo>>

    @GET("/index.php?action=medal.getUserBadge")
    suspend fun getUserBadge(): ApiResult<JoyBean<MyBadge>>

    @GET("/index.php?action=GetUserInfo")
    suspend fun getUserInfo(@Query("uid") uid: Int): ApiResult<JoyBean<UserBean>>

    /**
     * Own profile, read fresh (with the wallet and mobile that only the owner sees).
     */
    @GET("/index.php?action=GetMyselfInfo")
    suspend fun refreshUserInfo(@Query("uid") uid: Int): ApiResult<JoyBean<UserBean>>
}
