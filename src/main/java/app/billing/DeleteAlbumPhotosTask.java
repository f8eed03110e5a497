/*
 * Deletes a batch of album photos on the server with one request per photo, and removes each
 * confirmed photo from the local album table. It then posts a single event, id 101, summing up the
 * whole batch. The photos are copied at construction, so later changes to the caller's list do not
 * affect the run. The summary reads deletedPhotos right after the loop, so it counts only the
 * callbacks that have run by then.
 */
package app.billing;

import com.fensalin.singlite.App;

import app.db.UserAlbumDao;
import app.eventbus.EventDispatcher;
import app.build.UrlConfig;
import app.model.MediaFile;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;

public class DeleteAlbumPhotosTask implements Runnable {
    private ArrayList<MediaFile> photos = new ArrayList<>();
    private ArrayList<MediaFile> deletedPhotos;
    private final EventDispatcher.Event event;

    public DeleteAlbumPhotosTask(ArrayList<MediaFile> photos) {
        this.photos.addAll(photos);
        this.deletedPhotos = new ArrayList<>();
        // One event serves the whole batch, so flags set by any photo's callback stay set on the
        // event that gets posted.
        this.event = new EventDispatcher.Event(101);
    }

    public void run() {
        // An empty batch sends no request and posts no event.
        if (this.photos != null && this.photos.size() != 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("action", "DeleteAlbumPhoto");
            params.put("uid", App.getInstance().getUserId());
            params.put("token", App.getInstance().getToken());

            // The params map is shared across iterations; only pid changes per photo, while
            // action, uid and token stay from above.
            for(MediaFile photo:this.photos) {
                params.put("pid", "" + photo.mediaId);
                HttpsUtils.doRequest(UrlConfig.indexUrl, "DeleteAlbumPhoto", HttpsUtils.HttpMethod.POST, params, new HttpsUtils.Callback() {
                    // Only a response_data of true counts as a deletion. Then the photo is
                    // recorded and its local row, found by user id and media id, is deleted.
                    public void onResult(int statusCode, String result, int method, Object tag) {
                        if (statusCode == 200) {
                            String respStr = new String(result);

                            try {
                                JSONObject resp = new JSONObject(respStr);
                                // getBoolean throws when response_data is missing or not a
                                // boolean, which lands in the parseError branch.
                                boolean success = resp.getBoolean("response_data");
                                if (success) {
                                    DeleteAlbumPhotosTask.this.deletedPhotos.add(photo);
                                    UserAlbumDao.getInstance(App.getInstance()).deleteByUidAndId(App.getInstance().getUserId(), photo.mediaId);
                                }
                            } catch (JSONException e) {
                                // One unparsable reply marks the whole event with parseError, even
                                // if other photos were deleted.
                                DeleteAlbumPhotosTask.this.event.parseError = true;
                            }
                        } else {
                            DeleteAlbumPhotosTask.this.event.netInvalid = true;
                        }

                    }
                }, 0, null, null, 0, false, true, true);
            }

            // For this event, ignoreResult true means at least one photo was deleted, and payloadI
            // then holds that list; false means none were.
            if (this.deletedPhotos.size() != 0) {
                this.event.ignoreResult = true;
                this.event.payloadI = this.deletedPhotos;
            } else {
                this.event.ignoreResult = false;
            }

            EventDispatcher.getInstance().post(this.event);
        }

    }
}
