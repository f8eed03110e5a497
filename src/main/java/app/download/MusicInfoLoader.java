/*
 * Fetches the details of one song by POST and gives the caller either a Song or a localized error
 * string through a single ValueListener, so the listener must check the value's type.
 * fetchMusicInfo builds the parameters from the music id, source flag, sid and current user
 * credentials. handleResponse then decodes the reply.
 */
package app.download;

import android.text.TextUtils;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.build.UrlConfig;

import java.util.HashMap;

import app.music.Song;
import app.util.ResponseParser;
import download2.HttpsUtils;
import ui.callback.ValueListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicInfoLoader {

    /**
     * 获取单曲信息
     *
     * @param musicId 歌曲ID
     * @param lis     回调接口(回调数据为 Song 或错误提示字符串)
     */
    public static void fetchMusicInfo(int musicId, boolean fsource, int sid, final ValueListener lis) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "GetMusicInfo");
        params.put("musicId", musicId);
        params.put("uid", "" + App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        // The boolean is sent as 1 or 0.
        params.put("fsource", fsource ? 1 : 0);
        params.put("mver", 12);
        params.put("sid", sid);

        HttpsUtils.request(
                UrlConfig.indexUrl,
                "GetMusicInfo",
                HttpsUtils.HttpMethod.POST,
                params,
                (code, result, requestCode, tag) -> handleResponse(lis, code, result, requestCode, tag),
                0, null);
    }

    /**
     * There are four outcomes: a Song from response_data; the server's message when ResponseParser
     * finds one; parse_error for missing data or malformed JSON; and net_error for any non-200
     * code. A null listener turns every branch into a no-op.
     */
    private static void handleResponse(ValueListener lis, int code, String result, int requestCode, Object tag) {
        if (code == 200) { // 网络成功
            try {
                JSONObject jSONObj = new JSONObject(result);
                String errmsg = ResponseParser.getErrorMessage(jSONObj);
                // An empty or null error message counts as success.
                if (TextUtils.isEmpty(errmsg)) {
                    JSONObject response = jSONObj.optJSONObject("response_data");
                    // If response_data is missing, lis receives the parse error message.
                    if (response != null) {
                        Song song = Song.fromDetailJson(response);
                        if (lis != null) {
                            lis.onValueChanged(song);
                        }
                    } else if (lis != null) {
                        lis.onValueChanged(App.getLocalizedString(R.string.parse_error));
                    }
                } else if (lis != null) {
                    lis.onValueChanged(errmsg);
                }
            } catch (JSONException ex) {
                if (lis != null) {
                    lis.onValueChanged(App.getLocalizedString(R.string.parse_error));
                }
            }
        } else { // 网络失败
            if (lis != null) {
                lis.onValueChanged(App.getLocalizedString(R.string.net_error));
            }
        }
    }
}
