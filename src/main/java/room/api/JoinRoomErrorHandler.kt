/*
 * Failure callback for joining a room that reports a code and the error message through the
 * client's joinError.
 */
package room.api

import network.ApiResult
import exception.ApiException
import exception.ApiExceptions

internal class JoinRoomErrorHandler(
    private val client: RoomApiClient
) : (ApiResult.Failure) -> Unit {
    override fun invoke(it: ApiResult.Failure) {
        val throwable = it.error.throwable
        if (ApiExceptions.isApiException(throwable)) {
            val apiException = throwable as ApiException
            client.joinError(apiException.code, it.error.message)
        } else {
            // Failures that are not ApiException carry no server code, so -1 is reported instead.
            client.joinError(-1, it.error.message)
        }
    }
}
