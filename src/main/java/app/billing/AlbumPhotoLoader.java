/*
 * Fetches one page of an album's photos with a GetAlbumPhoto POST and reports the outcome as event
 * 106, which carries the album id. The network callback hands its work to the short-task pool.
 * There the shared event's flags are reset, the JSON reply is parsed into MediaFile objects and,
 * for the first page only, the local user-album rows are replaced. The page offset goes back in
 * payloadH so listeners can tell a first page from later ones. One Event object is reused by every
 * reply from this loader.
 */
package app.billing;

import com.fensalin.singlite.App;

import app.build.UrlConfig;
import app.db.UserAlbumDao;
import app.eventbus.EventDispatcher;
import app.eventbus.EventDispatcher.Event;
import app.model.MediaFile;
import download2.HttpsUtils;
import app.util.ThreadPools;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlbumPhotoLoader {
    private int albumId;
    private int start;
    private int qty;
    private Event loadMessage;

    public AlbumPhotoLoader(int albumId, int start, int qty) {
        this.albumId = albumId;
        this.start = start;
        this.qty = qty;
        this.loadMessage = new Event(106);
        this.loadMessage.payloadG = this.albumId;
    }

    public void loadAlbumPhoto() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("start", this.start);
        // A qty of zero leaves the parameter out entirely rather than sending 0.
        if (this.qty != 0) {
            args.put("qty", this.qty);
        }
        args.put("action", "GetAlbumPhoto");
        args.put("uid", this.albumId);
        args.put("selfUid", App.getInstance().getUserId());
        args.put("token", App.getInstance().getToken());

        HttpsUtils.request(UrlConfig.indexUrl, "GetAlbumPhoto",
                HttpsUtils.HttpMethod.POST, args, new HttpsUtils.Callback() {
                    @Override
                    public void onResult(int status, String str, int reqId, Object ext) {
                        ThreadPools.getInstance().executeShort(new Runnable() {
                            @Override
                            public void run() {
                                // The reused Event must be cleared first; otherwise a failed reply
                                // would still carry the files or flags of an earlier one.
                                loadMessage.netInvalid = false;
                                loadMessage.retry = false;
                                loadMessage.parseError = false;
                                loadMessage.ignoreResult = false;
                                loadMessage.payloadI = null;
                                if (status == 200) {
                                    String response = new String(str);
                                    loadMessage.ignoreResult = false;
                                    try {
                                        JSONArray array = new JSONObject(response)
                                                .getJSONArray("response_data");
                                        // An empty response_data array sets retry instead of
                                        // delivering files, and for start 0 it also deletes the
                                        // album's stored rows.
                                        if (array.length() > 0) {
                                            ArrayList<MediaFile> files = new ArrayList<MediaFile>();
                                            for (int i = 0; i < array.length(); i++) {
                                                files.add(MediaFile.fromJson(array.optJSONObject(i)));
                                            }
                                            if (files.size() > 0) {
                                                loadMessage.ignoreResult = true;
                                                loadMessage.payloadI = files;
                                                // Only the first page (start 0) touches storage: old
                                                // rows for this album are deleted, then this page is
                                                // inserted. Later pages are delivered but not
                                                // stored.
                                                if (start == 0) {
                                                    UserAlbumDao dao = UserAlbumDao
                                                            .getInstance(App.getInstance());
                                                    dao.deleteByUid(albumId);
                                                    dao.insertMissing(albumId, files);
                                                }
                                            }
                                        } else {
                                            loadMessage.retry = true;
                                            if (start == 0) {
                                                UserAlbumDao dao = UserAlbumDao
                                                        .getInstance(App.getInstance());
                                                dao.deleteByUid(albumId);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any exception, such as a missing response_data key or a
                                        // non-JSON body, sets parseError and leaves ignoreResult
                                        // false.
                                        loadMessage.parseError = true;
                                    }
                                } else {
                                    // Any status other than 200 is reported as netInvalid without
                                    // parsing.
                                    loadMessage.netInvalid = true;
                                }
                                // Set on every path, success or failure, before posting.
                                loadMessage.payloadH = start;
                                EventDispatcher.getInstance().post(loadMessage);
                            }
                        });
                    }
                }, 0, null);
    }
}
