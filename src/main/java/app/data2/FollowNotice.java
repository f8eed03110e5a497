/*
 * Holds one follow notice parsed from a JSON object and builds its localized text from the
 * follower's name. fromJson fills the fields in place and returns the same object, and missing
 * keys give 0 or an empty string.
 */
package app.data2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.StringHelper;

import org.json.JSONObject;

public class FollowNotice {
    public int userId;
    public long time;
    public String name;
    public String headImg;


    public FollowNotice fromJson(JSONObject json) {
        this.userId = json.optInt("uid");
        time = json.optLong("time");
        name = json.optString("name");
        headImg = json.optString("head_img");
        return this;
    }

    public String getNoticeText() {
        return StringHelper.formatLocale(App.getLocalizedString(R.string.someone_focused_you), name);
    }

}
