/*
 * Holds a cached preview's URLs, paths and upload details, and converts them to and from JSON
 * strings. parseJson reads the same keys that toJson writes. toJson(false) keeps only the display
 * fields, while toJson(true) also adds the upload fields and cacheTime.
 */
package app.data2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewCache {

    private String previewUrl;
    private String url;
    private String ratio;
    private String path;
    private String uploadInfo;
    private String fileInfo;
    private String previewFileInfo;
    private long cacheTime;

    private String cachePath;

    /**
     * The last string that parseJson read all the way through. It is set only after every key was
     * read.
     */
    private String rawJson;

    public String getCachePath() {
        return cachePath;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A key missing from the JSON leaves its field unchanged, so parsing into a used object merges
     * the two. If the JSON is malformed or cacheTime is not a number, the exception is caught and
     * parsing stops: fields read before that point stay set and rawJson is unchanged.
     */
    public void parseJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("preview_url")) {
                this.previewUrl = jsonObject.getString("preview_url");
            }
            if (jsonObject.has("url")) {
                this.url = jsonObject.getString("url");
            }
            if (jsonObject.has("ratio")) {
                this.ratio = jsonObject.getString("ratio");
            }
            if (jsonObject.has("path")) {
                this.path = jsonObject.getString("path");
            }
            if (jsonObject.has("upload")) {
                this.uploadInfo = jsonObject.getString("upload");
            }
            if (jsonObject.has("fileInfo")) {
                this.fileInfo = jsonObject.getString("fileInfo");
            }
            if (jsonObject.has("previewFileInfo")) {
                this.previewFileInfo = jsonObject.getString("previewFileInfo");
            }
            if (jsonObject.has("cacheTime")) {
                this.cacheTime = jsonObject.getLong("cacheTime");
            }
            // Unlike the keys above, cachePath is overwritten every time, with an empty string
            // when the key is missing.
            this.cachePath = jsonObject.optString("cachePath");
            this.rawJson = json;
        } catch (JSONException e) {
        }
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void setCacheTime(long time) {
        this.cacheTime = time;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Null and empty strings are left out. For example, with only url and path set, toJson(false)
     * gives an object with just those two keys. Returns null if building the object throws.
     */
    public String toJson(boolean forUpload) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(previewUrl)) {
                jsonObject.put("preview_url", previewUrl);
            }
            if (!TextUtils.isEmpty(url)) {
                jsonObject.put("url", url);
            }
            if (!TextUtils.isEmpty(ratio)) {
                jsonObject.put("ratio", ratio);
            }
            if (!TextUtils.isEmpty(path)) {
                jsonObject.put("path", path);
            }
            if (forUpload && !TextUtils.isEmpty(uploadInfo)) {
                jsonObject.put("upload", uploadInfo);
            }
            if (forUpload && !TextUtils.isEmpty(fileInfo)) {
                jsonObject.put("fileInfo", fileInfo);
            }
            if (forUpload && !TextUtils.isEmpty(previewFileInfo)) {
                jsonObject.put("previewFileInfo", previewFileInfo);
            }
            if (forUpload) {
                // Written even when it is 0, so an upload copy always carries cacheTime.
                jsonObject.put("cacheTime", cacheTime);
            }
            if (forUpload && !TextUtils.isEmpty(fileInfo)) {
                jsonObject.put("cachePath", cachePath);
            }
            return jsonObject.toString();
        } catch (Exception e) {
            //ignore
        }
        return null;
    }
}
