/*
 * Wraps medal and badge network calls so callers get plain results. Each method awaits one service
 * call and, on failure, shows the error message in a toast. It then returns either a success flag
 * or the payload unwrapped from the success's JoyBean, with null standing for failure. The page
 * loaders request 20 items per page; the all and my lists also send the current user id.
 */
package medal.api

import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.user.model.MedalPageBean
import com.fensalin.singlite.function.user.model.MyBadge
import com.fensalin.singlite.haloapplication.JoyBean
import app.user.service.UserService
import network.ApiResult
import zp.isSuccess
import zp.onFailure

class MedalRepository(
    private val medalService: MedalService,
    private val userService: UserService
) {
    /**
     * The ids string is passed through unchanged, and false comes back only after the toast has
     * shown the failure.
     */
    suspend fun adornMultiMedal(ids: String): Boolean {
        val result = medalService.adornMultiMedal(ids)
        result.onFailure {
            TipToast.showMessage(App.instance, it.error.message)
        }
        return result.isSuccess()
    }

    suspend fun allMedal(page: Int): MedalPageBean? {
        val result = medalService.getAllMedal(page, 20, App.instance.userId)
        // The casts assume a success wraps a JoyBean whose data is a MedalPageBean. A success with
        // null data also returns null, so callers cannot tell it from a failure.
        return if (result.isSuccess()) {
            ((result as ApiResult.Success<*>).data as JoyBean<*>).data as MedalPageBean?
        } else {
            result.onFailure {
                TipToast.showMessage(App.instance, it.error.message)
            }
            null
        }
    }

    suspend fun myMedal(page: Int): MedalPageBean? {
        val result = medalService.getMyMedal(page, 20, App.instance.userId)
        return if (result.isSuccess()) {
            ((result as ApiResult.Success<*>).data as JoyBean<*>).data as MedalPageBean?
        } else {
            result.onFailure {
                TipToast.showMessage(App.instance, it.error.message)
            }
            null
        }
    }

    suspend fun obtainedMedal(page: Int): MedalPageBean? {
        // Unlike the two loaders above, this request sends no user id.
        val result = medalService.getObtainedMedal(page, 20)
        return if (result.isSuccess()) {
            ((result as ApiResult.Success<*>).data as JoyBean<*>).data as MedalPageBean?
        } else {
            result.onFailure {
                TipToast.showMessage(App.instance, it.error.message)
            }
            null
        }
    }

    /**
     * This method calls the user service instead of the medal service, but unwraps a MyBadge in
     * the same way.
     */
    suspend fun myMedalInfo(): MyBadge? {
        val result = userService.getUserBadge()
        return if (result.isSuccess()) {
            ((result as ApiResult.Success<*>).data as JoyBean<*>).data as MyBadge?
        } else {
            result.onFailure {
                TipToast.showMessage(App.instance, it.error.message)
            }
            null
        }
    }
}
