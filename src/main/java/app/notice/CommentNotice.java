/*
 * Notice for a comment or a reply on the user's work: parse fills Notice's shared fields first,
 * then the comment fields, and describe picks the reply sentence or the comment sentence by
 * subType.
 */
package app.notice;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.StringHelper;

import org.json.JSONObject;

public class CommentNotice extends Notice {
	public int subType;  // 回复 = 1, 其余为评论
	public String commentText;  // 评论文本
	public String commentId;
	public String answerId;  // 回复ID

	public String describe() {
		if (subType == 1) {
			return StringHelper.formatLocale(App.getLocalizedString(R.string.someone_reply_your_comment), userName);
		}
		else {
			return StringHelper.formatLocale(App.getLocalizedString(R.string.someone_comment_your_work), userName);
		}
	}

	@Override
	public CommentNotice parse(JSONObject object) {
		super.parse(object);
		// A missing subType reads as 0, so the notice is described as a comment.
		subType = object.optInt("subType", 0);
		commentText = object.optString("comment", "");
		commentId = object.optString("comment_id", "");
		answerId = object.optString("answer_id", "");
		return this;
	}

}
