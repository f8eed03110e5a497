/*
 * Builds a POST form with the current user id, token and the cropped photo file, and sends it
 * through HttpsUtils. Each result goes to a ResponseHandler on the short-task thread pool, which
 * fills in and posts the shared uploadState event.
 */
package app.billing;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import app.build.UrlConfig;
import app.eventbus.EventDispatcher;
import app.util.ThreadPools;
import download2.HttpsUtils;

import java.io.File;
import java.util.HashMap;

public class AlbumPhotoUploader {
    /**
     * One event object is reused across uploads, and its flags are set but never cleared in this
     * code, so a later upload can still carry an earlier upload's flags.
     */
    EventDispatcher.Event uploadState = new EventDispatcher.Event(107);
    public AlbumPhotoUploader() {
    }
    private void onUploadResult( int code,  String res,  int dataType, Object param) {
        // Parsing runs off the callback thread; dataType and param are dropped.
        ThreadPools.getInstance().executeShort(new ResponseHandler(this, code, res));
    }
    public void upload() {
         HashMap<String, Object> form = new HashMap<>();
         form.put("action",  "UploadAlbumPhoto");
         form.put("uid",  App.getInstance().getUserId()+"");
         form.put("token",  App.getInstance().getToken()+"");
         // The file is put into the form as a File object and is not read here.
         File file = new File(FileUtil.photoPath(), "crop_photo.jpg");
        try {
            form.put("photo", file);
        } catch (Exception e) {
            uploadState.parseError = true;
            EventDispatcher.getInstance().post(uploadState);
            return;
        }
        HttpsUtils. request(UrlConfig.indexUrl, "UploadAlbumPhoto", HttpsUtils.HttpMethod. POST, form, (code, res, dataType, param) -> AlbumPhotoUploader.this.onUploadResult(code,res,dataType,param), 0, null);
    }
}
