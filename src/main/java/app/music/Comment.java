/*
 * Builds an on-demand song comment from a server JSON object. Id, text, time and emoji come from a
 * nested "comment" object, while sender, receiver, owner flag, reply count and replies sit at the
 * top level. Each reply_comments entry is parsed by calling fromJson recursively, and only one
 * reply survives, in lastReply.
 */
package app.music;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import app.model2.Emoji;

/**
 * 点播评论
 */
public class Comment {
    /**
     * 评论Id
     */
    public long commentId;

    public UserInfo2 sender;

    public UserInfo2 receiver;

    /**
     * 时间
     */
    public long createdAt;
    /**
     * 评论内容
     */
    public String content;

    public Emoji emoji;

    public boolean isSongOwner;

    /**
     * Copied from "reply_num" as given, not counted from reply_comments, so it can exceed the
     * replies actually parsed.
     */
    public int replyNum;

    /**
     * Holds the last reply_comments entry that parsed; earlier entries are overwritten.
     */
    public Comment lastReply;

    public boolean isReply;

    public static Comment fromJson(JSONObject json) throws JSONException {
        Comment comment = new Comment();
        if(json.has("comment")) {
            JSONObject commentJson = json.getJSONObject("comment");
            if(commentJson.has("id")) {
                comment.commentId =  commentJson.getLong("id");
            }
            if(commentJson.has("content")) {
                comment.content = commentJson.getString("content");
            }
            if(commentJson.has("createAt")) {
                // The key is "createAt"; its value is multiplied by 1000, so 1700 becomes 1700000.
                comment.createdAt = commentJson.getLong("createAt")*1000;
            }
            // optInt yields 0 for a missing or non-numeric emojiId, so no Emoji is made then;
            // missing emoji strings are read as "".
            if(commentJson.optInt("emojiId") > 0) {
                comment.emoji = new Emoji(commentJson.optInt("emojiId"),
                        commentJson.optString("name"),
                        commentJson.optString("gif_url"),
                        commentJson.optString("svg_url"),
                        commentJson.optString("thumb"));
            }
        }




        if(json.has("sender")) {
            comment.sender = UserInfo2.parseJson(json.getJSONObject("sender"));
        }
        if(json.has("receiver")) {
            comment.receiver = UserInfo2.parseJson(json.getJSONObject("receiver"));
        }
        comment.isSongOwner = json.optBoolean("is_song_owner");
        comment.replyNum = json.optInt("reply_num");
        JSONArray replyComments = json.optJSONArray("reply_comments");

        if(replyComments != null) {
            for(int i = 0; i < replyComments.length(); i++ ) {
                JSONObject replyJson = replyComments.optJSONObject(i);
                if(replyJson != null) {
                    // A malformed reply is skipped instead of failing the parent, and lastReply
                    // keeps whichever earlier reply parsed.
                    try {
                        comment.lastReply = Comment.fromJson(replyJson);
                        comment.lastReply.isReply = true;
                    } catch (JSONException e) {
                        continue;
                    }
                }
            }
        }

        return comment;
    }

}
