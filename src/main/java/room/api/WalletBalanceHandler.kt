/*
 * Handles a gift-send response. A status with a code and a non-empty error goes to the room player
 * as a failure; otherwise wallet balances are copied into the shared result JSON, reported with
 * code 200, and the gift send is tracked.
 */
package room.api

import network.ApiResult
import com.fensalin.singlite.haloapplication.JoyBean
import app.bean.item.Gift
import org.json.JSONObject
import app.ext.toJson

internal class WalletBalanceHandler(
    private val client: RoomApiClient,
    private val result: JSONObject,
    private val gift: Gift,
    private val index: Int
) : (ApiResult.Success<JoyBean<Any>>) -> Unit {
    override fun invoke(it: ApiResult.Success<JoyBean<Any>>) {
        val code = it.body.status?.code
        val error = it.body.status?.error

        // A code with a null or empty error falls through to the success path.
        if (code != null && error != null && error.isNotEmpty()) {
            client.getRoomState().roomPlayer?.onSendGiftResult(code, error, null)
        } else {
            try {
                // The body is serialized and parsed again so that data can be read as plain JSON
                // whatever its generic type.
                val jsonString = it.body.toJson()
                val data = JSONObject(jsonString).getJSONObject("data")
                val walletBalance = data.optString("walletBalance", "-1")
                result.put("walletBalance", walletBalance.toDouble().toInt())
                val walletBalanceD = data.optString("walletDiamondBalance", "-1")
                result.put("walletDiamondBalance", walletBalanceD.toDouble().toInt())
                client.getRoomState().roomPlayer?.onSendGiftResult(200, null, result)
            } catch (e: Exception) {
                client.getRoomState().roomPlayer?.onSendGiftResult(200, null, result)
            }
            client.getStatTracker().trackMovieGift(gift, index)
        }
    }
}
