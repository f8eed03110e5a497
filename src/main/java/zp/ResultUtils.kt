@file:JvmName("ResultUtilsKt")

package zp

import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult

/** Reading an [ApiResult]: whether it succeeded, and running a block on either outcome. */
object ResultUtils {

    @JvmStatic
    fun isSuccess(result: ApiResult<*>?): Boolean = result is ApiResult.Success

    /** Runs [block] on a success; hands the result on, so an onFailure can follow. */
    @JvmStatic
    fun <T> onSuccess(result: ApiResult<T>, block: (ApiResult.Success<T>) -> Unit): ApiResult<T> {
        if (result is ApiResult.Success) block(result)
        return result
    }

    /** Runs [block] on a failure; hands the result on. */
    @JvmStatic
    fun <T> onFailure(result: ApiResult<T>, block: (ApiResult.Failure) -> Unit): ApiResult<T> {
        if (result is ApiResult.Failure) block(result)
        return result
    }

    /** Hands a success to [handler]; a failure is left to the caller. */
    @JvmStatic
    fun <T> handle(result: ApiResult<T>, handler: (ApiResult.Success<T>) -> Unit): ApiResult<T> =
        onSuccess(result, handler)

    /** The envelope's data of a success, or null. */
    @JvmStatic
    fun <T> successDataOrNull(result: ApiResult<JoyBean<T>>): T? = result.dataOrNull()
}

fun ApiResult<*>.isSuccess(): Boolean = ResultUtils.isSuccess(this)

@get:JvmName("isSuccessful")
val ApiResult<*>.isSuccess: Boolean
    get() = ResultUtils.isSuccess(this)

fun <T> ApiResult<T>.onSuccess(block: (ApiResult.Success<T>) -> Unit): ApiResult<T> = ResultUtils.onSuccess(this, block)

fun <T> ApiResult<T>.onFailure(block: (ApiResult.Failure) -> Unit): ApiResult<T> = ResultUtils.onFailure(this, block)

/** The data inside a success's envelope (null on failure, or when the server sent none). */
fun <T> ApiResult<JoyBean<T>>.dataOrNull(): T? = (this as? ApiResult.Success)?.value?.data

/** What a yes/no call answered: null on failure. */
fun ApiResult<JoyBean<Boolean>>.succeeded(): Boolean? = dataOrNull()
