/*
 * Uploads a local file in fixed-size parts through a multipart HTTP protocol, then tells the app
 * backend the upload is done and returns the URL it reports back. The upload method runs five
 * steps in a fixed order, each reading fields the earlier ones set: get an encoded session from
 * the backend, open the multipart upload, send the blocks one at a time, post the joined ETag
 * list, and notify the backend. State is shared through the mutable fileInfo session together with
 * uploadFile, sid and progressListener. Every callback-based HttpsUtils call is turned into a
 * suspension with suspendCancellableCoroutine.
 */
package app.ucloud.upload

import android.util.Log
import app.build.UrlConfig
import app.model.UploadSession
import app.util.LogUtil
import com.google.gson.Gson
import com.fensalin.singlite.App
import download2.HttpsUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import org.apache.http.Header
import org.json.JSONObject
import codec.Base642
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class UploadHelper {

    /**
     * Holds the session that initTokens returns; initUpload, uploadPart and finishUpload then
     * write uploadId, blockSize, partNum, eTag, the final ETag and the file size into this same
     * object, so the steps must run in upload's order.
     */
    var fileInfo: UploadSession? = null
        private set

    /**
     * Receives the sent fraction computed in uploadPart, and 1f once finishUpload has parsed its
     * response.
     */
    var progressListener: ((Float) -> Unit)? = null
        private set

    /**
     * Sent as sid in both backend calls, initTokens and uploadFinish.
     */
    private var sid: Int = 0
    lateinit var uploadFile:File

    /**
     * Any exception thrown by a step ends up in the catch below and gives an empty string, and a
     * null session also gives an empty string; on success the result is whatever complete_url
     * uploadFinish found, which may itself be empty.
     */
    suspend fun upload(sid: Int, file: File,progressListener:((Float) -> Unit)?): String = try {
        this@UploadHelper.sid = sid
        this.uploadFile = file
        this.progressListener = progressListener
        fileInfo = initTokens()
        if (fileInfo == null) "" else {
        initUpload()
        // uploadPart returns true once partNum times blockSize reaches the file length; for a
        // 2500-byte file with blockSize 1000 the loop sends parts 0, 1 and 2, since 3000 is the
        // first value that is at least 2500.
        while (!uploadPart()) {
            // keep uploading parts until the whole file has been sent
        }
        finishUpload()
        uploadFinish()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * Posts the getUploadComSongInfo action, then Base642-decodes the response_data field, XORs it
     * with the key and parses the result with Gson into an UploadSession; a failed request or
     * failed parse returns null.
     */
    private suspend fun initTokens(): UploadSession? {
        LogUtil.info("UploadManager", "initTokens")

        val params = HashMap<String, Any>().apply {
            put("uid", App.getContext().userId.toString())
            put("token", App.getContext().token)
            put("action", "uploadFile.getUploadComSongInfo")
            put("sid", sid)
        }

        val body = try {
            // The status code is not checked; whatever body arrives, possibly null, goes to the
            // parse step below, where any failure returns null.
            suspendCancellableCoroutine<String?> { cont ->
                HttpsUtils.request(
                    UrlConfig.INDEX_URL,
                    "uploadFile.getUploadComSongInfo",
                    HttpsUtils.HttpMethod.POST,
                    params,
                    object : HttpsUtils.Callback {
                        override fun onResult(code: Int, responseBody: String?, emStr: Int, obj: Any?) {
                            cont.resume(responseBody) {}
                        }
                    },
                    0,
                    null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            val content = JSONObject(body).getString("response_data")
            val decoded = Base642.decode(content)
            // String(decoded) decodes the bytes with the platform default charset before the XOR
            // step.
            val decrypted = xorWithKey(String(decoded), "XOR_KEY_PLACEHOLDER")
            Gson().fromJson(decrypted, UploadSession::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Opens the multipart upload with a POST to the session host and key using initUrl as the
     * Authorization value, and stores the returned UploadId and BlkSize; optInt gives 0 if BlkSize
     * is absent, and exceptions are rethrown so upload returns an empty string.
     */
    private suspend fun initUpload()  {
        try {
            LogUtil.info("UploadManager", "uInitUpload")
            val params = hashMapOf<String, Any>().apply {
                put("tag_empty_body", true)
            }

            val headers = hashMapOf<String, String>().apply {
                put("Authorization", fileInfo!!.initUrl)
                put("Content-Type", "application/x-www-form-urlencoded")
            }

            val url = "https://${fileInfo!!.host}/${fileInfo!!.key}?uploads"

            val body = suspendCancellableCoroutine<String> { cont ->
                HttpsUtils.requestWithHeaders(
                    url,
                    "init_upload",
                    HttpsUtils.HttpMethod.POST,
                    params,
                    object : HttpsUtils.Callback {
                        override fun onResult(code: Int, responseBody: String?, emStr: Int, obj: Any?) {
                            cont.resume(responseBody ?: "") {}
                        }
                    },
                    0,
                    null,
                    headers, 0, false
                )
            }

            val json = JSONObject(body)
            fileInfo!!.uploadId = json.optString("UploadId")
            fileInfo!!.blockSize = json.optInt("BlkSize")

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Sends one block per call: it reads the block at partNum times blockSize, PUTs it, and in the
     * callback records the part's ETag and moves partNum forward, resuming true when every byte of
     * the file is covered.
     */
    private suspend fun uploadPart(): Boolean {
        LogUtil.info("UploadManager", "uUploadPart ${fileInfo!!.partNum}")
        val headers = hashMapOf<String, String>().apply {
            put("Authorization", fileInfo!!.partUrl)
            put("Content-Type", "application/octet-stream")
        }

        val url =
            "https://${fileInfo!!.host}/${fileInfo!!.key}?uploadId=${fileInfo!!.uploadId}&partNumber=${fileInfo!!.partNum}"

        return suspendCancellableCoroutine { cont ->
            val buffer = ByteArray(fileInfo!!.blockSize)

            val raf = RandomAccessFile(uploadFile, "r")
            // With partNum 2 and blockSize 1000 the read starts at byte 2000.
            raf.seek(fileInfo!!.partNum.toLong() * fileInfo!!.blockSize)

            val baos = ByteArrayOutputStream()

            // A single read fills at most one block; the last block of the file is shorter, and
            // only its len bytes are copied into the request body.
            val len = raf.read(buffer)
            if (len != -1) {
                baos.write(buffer, 0, len)
            }

            try {
                HttpsUtils.submitRequest(
                    url,
                    HttpsUtils.HttpMethod.PUT,
                    null,
                    baos.toByteArray(),
                    object : HttpsUtils.ProgressCallback {
                        override fun onStart() {}

                        override fun onProgress(total: Long, finished: Long) {
                            Log.d("ddddd", "upload onProgress: total=${total}, finished=${finished}")
                            // Overall progress adds the bytes of earlier parts to this part's
                            // finished count; with partNum 1, blockSize 1000, finished 500 and a
                            // 2500-byte file this gives 0.6.
                            progressListener?.invoke((fileInfo!!.partNum.toLong() * fileInfo!!.blockSize + finished).toFloat() / uploadFile.length())
                        }

                        override fun onResult(code: Int, responseBody: String?, emStr: Int, obj: Any?) {
                            try {
                                val json = JSONObject(responseBody!!)
                                val partNumber = json.optInt("PartNumber")

                                // obj is cast to a header array and the first header's value is
                                // used, or an empty string when there is none; the quotes are then
                                // stripped.
                                val eTagRaw = (obj as Array<Header>?)
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.get(0)
                                    ?.value
                                    ?: ""

                                val eTag = Regex("\"").replace(eTagRaw, "")

                                // Part 0 starts the ETag list and later parts append with a comma,
                                // giving a value like a,b,c, which finishUpload sends as its
                                // request body.
                                if (partNumber == 0) {
                                    fileInfo!!.eTag = eTag
                                } else {
                                    fileInfo!!.eTag = "${fileInfo!!.eTag},$eTag"
                                }

                                // The next part number comes from the PartNumber in the server
                                // response rather than a local counter; optInt yields 0 when that
                                // field is missing.
                                fileInfo!!.partNum = partNumber + 1

                                // Resumes true when the next part's offset is at or past the file
                                // length, which ends the loop in upload.
                                cont.resume(fileInfo!!.partNum.toLong() * fileInfo!!.blockSize >= uploadFile.length()) {}

                            } catch (e: Exception) {
                                e.printStackTrace()
                                cont.resumeWithException(e)
                            }
                        }
                    },
                    0,
                    "ETag",
                    headers
                )
            } catch (e: Exception) {
            } finally {
                // Both streams are closed in their own try so that a failure on the first still
                // lets the second close.
                try {
                    raf.close()
                } catch (e: IOException) {
                }
                try {
                    baos.close()
                } catch (e: IOException) {
                }
            }
        }
    }

    /**
     * Completes the multipart upload by posting the comma-joined ETag list with finUrl as the
     * Authorization value, then stores the final ETag and FileSize on the session and reports
     * progress 1f.
     */
    private suspend fun finishUpload()  {
        try {
            LogUtil.info("UploadManager", "uFinishUpload")

            val headers = hashMapOf<String, String>().apply {
                put("Authorization", fileInfo!!.finUrl)
                put("Content-Type", "text/plain")
            }

            val url = "https://${fileInfo!!.host}/${fileInfo!!.key}?uploadId=${fileInfo!!.uploadId}"

            suspendCancellableCoroutine<String> { cont ->
                HttpsUtils.submitRequest(
                    url,
                    HttpsUtils.HttpMethod.POST,
                    fileInfo!!.eTag,
                    null,
                    object : HttpsUtils.Callback {
                        override fun onResult(code: Int, responseBody: String?, emStr: Int, obj: Any?) {
                            try {
                                val eTagRaw = (obj as Array<Header>?)
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.get(0)
                                    ?.value
                                    ?: ""

                                val eTag = Regex("\"").replace(eTagRaw, "")

                                val json = JSONObject(responseBody!!)
                                // getLong throws when FileSize is missing, which resumes the
                                // coroutine with that exception, and the outer catch rethrows it.
                                val fileSize = json.getLong("FileSize")

                                fileInfo!!.setFinETag(eTag)
                                fileInfo!!.setFileSize(fileSize)
                                progressListener?.invoke(1f)

                            } catch (e: Exception) {
                                e.printStackTrace()
                                cont.resumeWithException(e)
                                // Returning here keeps the resume after the try from running a
                                // second time on a continuation that has already resumed with an
                                // exception.
                                return
                            }
                            cont.resume(responseBody ?: "") {}
                        }
                    },
                    0,
                    "ETag",
                    headers
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Notifies the backend with the same uid, token and sid; the result is complete_url from
     * response_data, or an empty string when the body is empty, response_data is absent, or
     * parsing fails.
     */
    private suspend fun uploadFinish(): String {
        return try {
            LogUtil.info("UploadManager", "uploadFile.informComSong")

            val params = hashMapOf<String, Any>().apply {
                put("uid", App.getContext().userId.toString())
                put("token", App.getContext().token)
                put("action", "uploadFile.informComSong")
                put("sid", sid)
            }

            suspendCancellableCoroutine<String> { cont ->
                HttpsUtils.request(
                    UrlConfig.INDEX_URL,
                    params["action"] as String,
                    HttpsUtils.HttpMethod.POST,
                    params,
                    object : HttpsUtils.Callback {
                        override fun onResult(code: Int, responseBody: String?, emStr: Int, obj: Any?) {
                            var completeUrl: String
                            try {
                                completeUrl = ""
                                if (!responseBody.isNullOrEmpty()) {
                                    val json = JSONObject(responseBody)
                                    val data = json.optJSONObject("response_data")
                                    if (data != null) {
                                        completeUrl = data.optString("complete_url")
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                completeUrl = ""
                            }
                            cont.resume(completeUrl) {}
                        }
                    },
                    0,
                    null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // XORs every char of the input with the repeating key
    private fun xorWithKey(s: String, key: String): String {
        var result = ""
        // The key index wraps with i modulo the key length, so a key shorter than the input
        // repeats.
        for (i in s.indices) {
            val c = s[i]
            val k = key[i % key.length]
            // Each char is cut to its low 8 bits before the XOR; for example 65 xor 66 gives char
            // 3, while a result byte of 0x80 or above is sign-extended into a char between 0xFF80
            // and 0xFFFF.
            result += ((c.code.toByte().toInt()) xor (k.code.toByte().toInt())).toByte().toInt().toChar()
        }
        return result
    }
}
