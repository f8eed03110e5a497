/*
 * Success callback that discards the JoyBean response without reading it.
 */
package room.api

import network.ApiResult
import com.fensalin.singlite.haloapplication.JoyBean

internal object IgnoreJoyResult : (ApiResult.Success<JoyBean<Any>>) -> Unit {
    override fun invoke(it: ApiResult.Success<JoyBean<Any>>) {
        // ignore
    }
}
