/*
 * Uploads a share image and delivers the server's ShareFile to observers. It also holds the title,
 * link, image and description that make up the share content.
 */
package share.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.list.BaseViewModel
import app.list.SingleLiveEvent
import app.build.UrlConfig
import app.music.Work
import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.App
import com.fensalin.singlite.function.share.models.GiftDetail
import com.fensalin.singlite.function.share.models.ShareFile
import download2.HttpsUtils
import kotlinx.coroutines.launch
import java.io.File

class ShareViewModel : BaseViewModel() {

    /**
     * A one-shot event, so an observer that subscribes later does not receive an earlier upload
     * result again.
     */
    val shareFiles = SingleLiveEvent<ShareFile>()
    var enabled = false
    /**分享标题*/
    var title: String? = null
    /**分享链接*/
    var url: String? = null
    /**分享图片*/
    lateinit var image: String
    /**分享描述*/
    var desc: String? = null
    private val uploadCount = MutableLiveData<Int>()
    private val giftDetail = MutableLiveData<GiftDetail>()
    private val fileItems = MutableLiveData<List<Work>>()

    /**
     * The file is posted together with the current uid and token. The TypeToken tells request
     * which type to parse, and response_data is posted from the background with postValue.
     */
    fun shareUploadImg(file: File) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>(
                "action" to "share.uploadImg",
                "uid" to App.getContext().userId,
                "token" to App.getContext().token,
                "img" to file
            )
            val type = object : TypeToken<ShareFile>() {}.type
            val shareFile = request<ShareFile>(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.POST, map, type)
            shareFiles.postValue(shareFile.response_data)
        }
    }

}
