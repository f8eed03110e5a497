/*
 * Failure callback that shows the failure's error message as an app toast.
 */
package room.api

import network.ApiResult
import app.ext.showAppToast

internal object ErrorMessageLogger : (ApiResult.Failure) -> Unit {
    override fun invoke(it: ApiResult.Failure) {
        showAppToast(it.error.message)
    }
}
