/*
 * Static helpers for search: one sends the recommended-keyword request, and two parse JSON bodies
 * into songs or keyword strings. Neither parser throws on malformed JSON. Each returns what it has
 * at the failure point: a possibly partial song list, or a null keyword array.
 */
package app.billing;

import com.fensalin.singlite.App;

import app.build.UrlConfig;
import app.music.Song;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;

public class SearchApi {
    public static void fetchRecommendKeywords(HttpsUtils.Callback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "Search.getRecommendKw");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        // Request code 4 comes back to the callback as its requestCode, with a null tag.
        params.put("type", 0);
        HttpsUtils.request(UrlConfig.indexUrl, "Search.getRecommendKw", HttpsUtils.HttpMethod.GET, params, callback, 4, null);
    }

    public static ArrayList<Song> parseSearchResults(String responseBody) {
        ArrayList<Song> result = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(responseBody);
            // Any code key in response_status is treated as an error and gives an empty list,
            // whatever its value.
            if (json.getJSONObject("response_status").has("code")) {
                return result;
            }

            result = new ArrayList<>();
            JSONObject data = json.getJSONObject("response_data");
            JSONArray rows = data.getJSONArray("rows");
            int length = rows.length();

            // Example: if rows holds three songs and the second fails to parse, the catch returns
            // a list with just the first, since songs are added to result as they are read.
            for (int i = 0; i < length; ++i) {
                JSONObject obj = (JSONObject) rows.get(i);
                Song song = Song.fromDetailJson(obj);
                // Every parsed song is marked remote, with its sample rate reset to 0.
                song.setSampleRate(0);
                song.isLocal = false;
                result.add(song);
            }

            return result;
        } catch (JSONException e) {
            return result;
        }
    }

    /**
     * Returns null, not an empty array, when response_status.error is non-empty, missing, or the
     * JSON fails to parse. The array is sized to the keywords list, so an item without text leaves
     * a null slot: [{"text":"a"},{}] gives ["a", null].
     */
    public static String[] parseKeywords(String json) {
        String[] keywords = null;

        try {
            JSONObject response = new JSONObject(json);
            if (response.getJSONObject("response_status").getString("error").isEmpty()) {
                JSONArray kwArray = response.getJSONObject("response_data").getJSONArray("keywords");
                keywords = new String[kwArray.length()];

                for (int i = 0; i < kwArray.length(); ++i) {
                    JSONObject item = (JSONObject) kwArray.get(i);
                    if (item.has("text")) {
                        keywords[i] = item.getString("text");
                    }
                }
            }
        } catch (JSONException e) {
        }

        return keywords;
    }
}
