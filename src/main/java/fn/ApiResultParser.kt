package fn

import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult

/** Takes the envelope's data of the type the caller asks for out of a success. */
object ApiResultParser {
    inline fun <reified T> parse(result: ApiResult<*>?): T? =
        ((result as? ApiResult.Success<*>)?.value as? JoyBean<*>)?.data as? T
}
