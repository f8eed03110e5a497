package config

/**
 * How recorded works are uploaded: 1 sends MVs (mvCloudUpload) or songs (songCloudUpload) through
 * the cloud uploaders, 0 posts them to the app server in one request. Both start at 0.
 */
class UploadConfig private constructor() {
    var mvCloudUpload = 0
    var songCloudUpload = 0

    companion object {
        private val instance = UploadConfig()

        @JvmStatic
        fun getInstance(): UploadConfig = instance
    }
}
