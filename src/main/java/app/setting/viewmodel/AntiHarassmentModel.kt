/*
 * Loads and saves two anti-harassment switches through the same endpoint and exposes them as
 * LiveData for observers. loadSettings reads one integer flag and maps bit 0 to the stranger
 * switch and bit 1 to the friend switch. saveSettings packs the two booleans back into that
 * integer with the same bit positions.
 */
package app.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.build.UrlConfig
import app.list.BaseViewModel
import app.util.BitFlags
import com.fensalin.singlite.App
import com.fensalin.singlite.function.setting.model.ResponseSettings
import download2.HttpsUtils
import kotlinx.coroutines.launch
import java.util.HashMap

class AntiHarassmentModel : BaseViewModel() {
    val strangerBlockLiveData = MutableLiveData<Boolean>()
    val friendBlockLiveData = MutableLiveData<Boolean>()

    fun loadSettings() {
        viewModelScope.launch {
            val param = HashMap<String, Any>()
            param["action"] = "msg.getHarassSettings"
            param["uid"] = App.getContext().getUserId()
            param["token"] = App.getContext().token
            val response =
                request<ResponseSettings>(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param, ResponseSettings::class.java)
            // On a data error neither LiveData is updated, so observers keep their previous
            // values.
            if (response.isDataError) return@launch
            // A missing payload counts as 0, so both bits read as clear and both switches show
            // blocked.
            val flag = response.response_data?.flag ?: 0
            // A clear bit is read as blocked, matching saveSettings, which sets a bit only when
            // that group is not blocked.
            strangerBlockLiveData.value = BitFlags.instance.isBitClear(flag, 0)
            friendBlockLiveData.value = BitFlags.instance.isBitClear(flag, 1)
        }
    }

    fun saveSettings(strangerBlocked: Boolean, friendBlocked: Boolean) {
        viewModelScope.launch {
            val param = HashMap<String, Any>()
            param["action"] = "msg.setHarassSettings"
            param["uid"] = App.getContext().getUserId()
            param["token"] = App.getContext().token
            // Bit 1 is set when friends are not blocked, bit 0 when strangers are not blocked
            val flag = "${(if (!friendBlocked) 1 else 0)}${(if (!strangerBlocked) 1 else 0)}".toInt(2)
            param["flag"] = flag
            val response =
                request<String>(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param, String::class.java)
        }
    }
}
