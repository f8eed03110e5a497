/*
 * A comment notification built from JSON on top of the shared feed fields. A sub_type of 2 marks a
 * reply, which selects the reply text instead of the comment text; either text is filled with the
 * sender's nick.
 */
package app.feed;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.StringHelper;

import org.json.JSONObject;

public class FeedCommentMessage extends FeedMessage {
    public int subType;
    public int commentId;
    public String comment;
    public String replyComment;

    public FeedCommentMessage() {}

    public boolean isReply() {
        return this.subType == 2;
    }

    @Override
    public FeedCommentMessage parseJson(JSONObject json){
        super.parseJson(json);
        // Missing keys give 0 for the ids and an empty string for the texts, so a message without
        // sub_type is treated as a comment.
        this.subType = json.optInt("sub_type");
        this.commentId = json.optInt("comment_id");
        this.comment = json.optString("comment");
        this.replyComment = json.optString("reply_comment");
        return this;
    }

    public String buildText() {
        if (isReply()) {
            return StringHelper.formatLocale(App.getLocalizedString(R.string.someone_reply_your_comment), this.nick);
        } else {
            return StringHelper.formatLocale(App.getLocalizedString(R.string.someone_comment_your_moment), this.nick);
        }
    }
}
