/*
 * Failure callback for sending a gift that reports the ApiException's code and message to the room
 * player, or 500 with the error message for any other failure.
 */
package room.api

import network.ApiResult
import exception.ApiException
import exception.ApiExceptions

internal class WalletErrorHandler(
    private val client: RoomApiClient
) : (ApiResult.Failure) -> Unit {
    override fun invoke(it: ApiResult.Failure) {
        val throwable = it.error.throwable
        if (ApiExceptions.isApiException(throwable)) {
            val apiException = throwable as ApiException
            client.getRoomState().roomPlayer?.onSendGiftResult(apiException.code, apiException.message, null)
        } else {
            client.getRoomState().roomPlayer?.onSendGiftResult(500, it.error.message, null)
        }
    }
}
