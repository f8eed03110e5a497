/*
 * Turns one upload response into an outcome on the uploader's shared event and posts it. HTTP 200
 * with parseable JSON puts an AlbumBean in payloadI, bad JSON sets parseError, and any other code
 * sets netInvalid.
 */
package app.billing;

import com.fensalin.singlite.App;
import com.fensalin.singlite.function.mine.album.repo.AlbumBean;

import app.eventbus.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseHandler implements Runnable {
    final int code;
    final String response;
    final AlbumPhotoUploader uploader;

    ResponseHandler(AlbumPhotoUploader albumUploader, int code, String res) {
        this.uploader = albumUploader;
        this.code = code;
        this.response = res;
    }

    @Override
    public void run() {
        if (code == 200) {
            // Cleared first and set true only after every field parses, so a JSONException leaves
            // it false.
            uploader.uploadState.ignoreResult = false;
            try {
                JSONObject json = new JSONObject(response);
                // Expects {"response_data": {"url": ..., "id": ...}}; a missing key or wrong type
                // throws JSONException.
                JSONObject jsonData = json.getJSONObject("response_data");
                String imgUrl = jsonData.getString("url");
                int imgId = jsonData.getInt("id");
                int userId = App.getInstance().getUserId();
                AlbumBean bean = new AlbumBean( imgId,userId, imgUrl);
                uploader.uploadState.ignoreResult = true;
                uploader.uploadState.payloadI = bean;
            }
            catch (JSONException e) {
                uploader.uploadState.parseError = true;
            }
        }
        else {
            uploader.uploadState.netInvalid = true;
        }
        // Reached on every path, so each response posts exactly one event.
        EventDispatcher.getInstance().post(uploader.uploadState);
    }

}
