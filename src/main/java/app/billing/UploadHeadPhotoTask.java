/*
 * Uploads the cropped portrait in the photo folder as the user's head photo and reports the result
 * as event 104. run shrinks the file if needed and POSTs it. The reply is handled on a short-task
 * thread pool, where a non-empty response_data string marks success and becomes the payload.
 */
package app.billing;

import android.text.TextUtils;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import app.build.UrlConfig;
import app.eventbus.EventDispatcher;

import java.io.File;
import java.util.HashMap;

import app.util.ThreadPools;
import app.util.BitmapLoader;

import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;

public class UploadHeadPhotoTask implements Runnable {
    private EventDispatcher.Event event = new EventDispatcher.Event(104);

    public UploadHeadPhotoTask() {
    }

    /**
     * The file is expected under FileUtil.photoPath() with this name before run is called.
     */
    public String getPhotoFileName() {
        return "crop_portrait.jpg";
    }

    private void handleUploadResult(int statusCode, String result) {
        if (statusCode == 200) {
            // For this event, ignoreResult true means success and payloadI holds the returned
            // string. Example: {"response_data":""} leaves ignoreResult false with no error flag
            // set.
            this.event.ignoreResult = false;

            try {
                JSONObject json = new JSONObject(result);
                if (json.has("response_data")) {
                    String payload = json.getString("response_data");
                    if (!TextUtils.isEmpty(payload)) {
                        this.event.ignoreResult = true;
                        this.event.payloadI = payload;
                    }
                }
            } catch (JSONException e) {
                this.event.parseError = true;
            }
        } else {
            this.event.netInvalid = true;
        }

        EventDispatcher.getInstance().post(this.event);
    }

    private void onUploadResponse(final int statusCode, final String result, int requestType, Object extra) {
        // Moves result handling and the event post off the callback's thread, onto the short-task
        // pool.
        ThreadPools.getInstance().executeShort(() -> {
            UploadHeadPhotoTask.this.handleUploadResult(statusCode, result);
        });
    }

    public void run() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        File file = new File(FileUtil.photoPath(), this.getPhotoFileName());
        // Shrinks the photo to at most 5 MB; a different file is returned when it had to be compressed.
        File compressed = BitmapLoader.compressFileToSize(file, 5242880);
        // Copying the compressed file over the original keeps the uploaded path the same whether
        // or not compression happened.
        if (file != compressed) {
            FileUtil.copyFile(compressed.getPath(), file.getPath());
        }

        params.put("photo", file);
        params.put("action", "UploadHeadPhoto");
        HttpsUtils.request(UrlConfig.indexUrl, "UploadHeadPhoto", HttpsUtils.HttpMethod.POST, params, (statusCode, result, requestCode, tag) -> {
            UploadHeadPhotoTask.this.onUploadResponse(statusCode, result, requestCode, tag);
        }, 0, null);
    }
}
