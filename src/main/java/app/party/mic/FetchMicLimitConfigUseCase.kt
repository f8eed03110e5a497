/*
 * Requests the current party room's mic control config from the server with a GET carrying an
 * action name and room id, and passes any returned data to the host session to update the room
 * info.
 */
package app.party.mic

import app.analytics.PartyRoomManager
import app.build.UrlConfig
import app.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.deprecate.bean.party.MicControlUids
import download2.HttpsUtils
import java.util.HashMap

class FetchMicLimitConfigUseCase {

    suspend operator fun invoke() {
        val params = HashMap<String, Any>().apply {
            put("action", "KTV.getMicControlConfig")
            // With no active room call, the request is sent for room id 0.
            put("rid", PartyRoomManager.roomCall?.partySeq ?: 0)
        }

        val resp = BaseViewModel.request<MicControlUids>(
            UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, params,
            object : TypeToken<MicControlUids>() {}.type
        )

        if (resp.response_data != null) {
            PartyRoomManager.hostSession?.updateRoomInfo(resp.response_data)
        }
    }

}
