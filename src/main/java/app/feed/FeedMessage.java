/*
 * Base notification data parsed from JSON, where missing keys leave 0 in the numeric fields and an
 * empty string in the text fields. parseJson returns this, so subclasses can call it first and
 * then add their own fields.
 */
package app.feed;

import org.json.JSONObject;

public class FeedMessage {
    public long feedId;
    public String cover;
    public String content;
    public String nick;
    public String avatar;
    public int uid;
    public long time;

    public FeedMessage() {}

    public FeedMessage parseJson(JSONObject json) {
        this.feedId = json.optLong("feed_id", 0L);
        this.cover = json.optString("cover");
        this.content = json.optString("content", "");
        this.nick = json.optString("nick");
        this.avatar = json.optString("avatar");
        this.uid = json.optInt("uid");
        this.time = json.optLong("time");
        return this;
    }
}
