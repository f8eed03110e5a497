/*
 * Holds one media record and fills it from an org.json object in fromJson, which copies only the
 * id, uid, path, create_at and delete_at keys; thumbPath, selected and modifyTime keep their
 * defaults there and can only be set through Gson keys or directly.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class MediaFile implements Serializable {
    @SerializedName("id")
    public int mediaId;

    @SerializedName("uid")
    public int userId;  //用户ID

    @SerializedName("path")
    public String filePath;  //文件LINK

    @SerializedName("thumb")
    public String thumbPath;  //封面缩略图

    @SerializedName("create_at")
    public long createAt;  //创建时间

    @SerializedName("delete_at")
    public long deleteAt;  //删除时间

    @SerializedName("isSelect")
    public boolean selected;

    @SerializedName("modify")
    public long modifyTime;

    /**
     * Absent keys leave fields at 0 or null, while a present key whose value has the wrong type
     * makes getInt, getLong or getString throw JSONException.
     */
    public static MediaFile fromJson(JSONObject jsonObject) throws JSONException {
        MediaFile mediaFile = new MediaFile();
        if (jsonObject.has("id")) {
            mediaFile.mediaId = jsonObject.getInt("id");
        }
        if (jsonObject.has("uid")) {
            mediaFile.userId = jsonObject.getInt("uid");
        }
        if (jsonObject.has("path")) {
            mediaFile.filePath = jsonObject.getString("path");
        }
        if (jsonObject.has("delete_at")) {
            // Both timestamps are multiplied by 1000, so a JSON value of 1500 is stored as
            // 1500000.
            mediaFile.deleteAt = jsonObject.getLong("delete_at") * 1000;
        }
        if (jsonObject.has("create_at")) {
            mediaFile.createAt = jsonObject.getLong("create_at") * 1000;
        }
        return mediaFile;
    }
}
