/*
 * A praise notification that parses only the shared feed fields and builds its text from the
 * praise template and the sender's nick.
 */
package app.feed;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.StringHelper;

import org.json.JSONObject;

public class FeedPraiseMessage extends FeedMessage {

    public FeedPraiseMessage() {}

    @Override
    public FeedPraiseMessage parseJson(JSONObject json){
        super.parseJson(json);
        return this;
    }

    public String buildText() {
        return StringHelper.formatLocale(App.getLocalizedString(R.string.someone_praised_your_moment), this.nick);
    }
}
