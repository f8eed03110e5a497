/*
 * Base notice with the song and sender fields that every subclass shares; parse fills them from
 * JSON, using empty strings or 0 for missing keys, and returns this so subclasses can chain and
 * narrow the type.
 */
package app.notice;

import org.json.JSONObject;

public class Notice {
	public String songId;
	public String songName;
	public String coverUrl;

	public String userName;
	public String avatarUrl;
	public int userId;
	public long timestamp;

	public Notice parse(JSONObject object) {
		songId = object.optString("song_id", "");
		songName = object.optString("song", "");
		coverUrl = object.optString("cover", "");
		coverUrl = object.optString("cover", "");

		userName = object.optString("name", "");
		avatarUrl = object.optString("head_img", "");
		userId = object.optInt("uid", 0);
		timestamp = object.optLong("time", 0);
		return this;
	}

}
