/*
 * Searches songs by a query and delivers matching works to the list listener. The constructor
 * fills the POST parameters once, and loadPage sends them and parses the reply. The reply's users
 * are cached first so that each song entry can be paired with its uploader; songs whose uploader
 * is absent from the same reply are dropped.
 */
package app.download;

import android.util.SparseArray;

import app.billing.UserInfoManager;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import app.build.UrlConfig;
import app.music.Work;
import ui.list.AbstractListController;

import download2.HttpsUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchSongTask extends AbstractListController {

    /**
     * The query is sent under the "musicId" key along with the current user id and token.
     */
    public SearchSongTask(String name){
        extras = new HashMap<>();
        extras.put("action", "SearchSong");
        extras.put("musicId", "" + name);
        extras.put("uid", "" + App.getInstance().getUserId());
        extras.put("token", App.getInstance().getToken());
    }
    @Override
    public void loadPage(final int count) {
        HttpsUtils.Callback callback = new HttpsUtils.Callback(){
            @Override
            public void onResult(int status, String json, int action, Object extra) {
                // A non-200 status gives the listener -1 and a null list; a 200 with no songs, no
                // matches or bad JSON gives 200 and an empty list.
                if(status == 200){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        jsonObject = jsonObject.getJSONObject("response_data");
                        SparseArray<UserInfo2> userArray = new SparseArray<>();

                        if (jsonObject.has("user")) {
                            JSONArray arr = jsonObject.getJSONArray("user");
                            if (arr.length() > 0) {
                                for (int i = 0; i < arr.length(); i++) {
                                    UserInfo2 user = UserInfo2.parseJson(arr.getJSONObject(i));
                                    // Keyed by uid, so a later user entry with the same uid
                                    // replaces an earlier one.
                                    userArray.put(user.uid, user);
                                }
                                // Users are cached even when the reply contains no songs.
                                UserInfoManager.getInstance().cacheUsers(userArray);
                            }
                        }

                        if (jsonObject.has("song")) {
                            JSONArray arr = jsonObject.getJSONArray("song");
                            if (arr.length() > 0) {
                                ArrayList<Work> songList = new ArrayList<>();
                                for (int i = 0; i < arr.length(); i++) {
                                    Work work = Work.fromJson(arr.getJSONObject(i));
                                    // A null from Work.fromJson or a uid with no user in this
                                    // reply drops that entry without ending the loop.
                                    if (work != null) {
                                        UserInfo2 user = userArray.get(work.uid);
                                        if (user != null) {
                                            work.user = user;
                                            songList.add(work);
                                        }
                                    }
                                }
                                if(songList.size() > 0){
                                    listener.onResult(200, count, songList, false, null);
                                }else{
                                    listener.onResult(200, count, new ArrayList<>(), false, null);
                                }
                            }else{
                                listener.onResult(200, count, new ArrayList<>(), false, null);
                            }
                        }else{
                            listener.onResult(200, count, new ArrayList<>(), false, null);
                        }

                    } catch (JSONException e) {
                        // A parse failure is still reported with status 200 and an empty list,
                        // matching the empty-reply case.
                        listener.onResult(200, count, new ArrayList<>(), false, null);
                    }
                }else{
                    listener.onResult(-1, count, null, false, null);
                }

            }
        };
        HttpsUtils.request(UrlConfig.indexUrl, "SearchSong", HttpsUtils.HttpMethod.POST, extras, callback, 0, null);
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
