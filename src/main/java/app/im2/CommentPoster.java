/*
 * Posts a user's comment to the server and reports the outcome, and also runs mark-read work on
 * the local database. postFeedComment and postSongComment follow the same path. Each builds a
 * parameter map with the current uid and token, an action name, the target's ids, nick and text,
 * the new comment and an optional emojiId, then POSTs it to UrlConfig.indexUrl through HttpsUtils.
 * The response handler shows a toast and then calls callback.onValueChanged(null) on every branch,
 * so callers learn that the request ended but not whether it succeeded. dispatchInBackground moves
 * the database mark-read switch onto a short-task pool.
 */
package app.im2;

import android.text.TextUtils;

import app.build.UrlConfig;
import app.feed.FeedCommentMessage;
import download2.HttpsUtils;
import app.notice.CommentNotice;
import app.util.ResponseParser;
import app.util.ThreadPools;
import ui.callback.ValueListener;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 评论接口调用：Feed.postComment / PostComment 的请求与结果提示。
 */
public class CommentPoster {

    /**
     * message supplies the feed id, the receiving uid and the comment being answered. text becomes
     * the new comment, and replyTag, if non-empty, becomes its emojiId.
     */
    public static void postFeedComment(
        FeedCommentMessage message,
        String replyTag,
        String text,
        ValueListener callback
    ) {
        HashMap params = new HashMap<>();
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("action", "Feed.postComment");

        // answer_id is sent only when the message is a reply, while answer and answer_nick are
        // sent either way.
        if (message.isReply()) {
            params.put("answer_id", message.commentId);
        }

        params.put("answer", message.comment);
        params.put("answer_nick", message.nick);

        params.put("feed_id", message.feedId);

        params.put("toUid", message.uid);

        params.put("comment", text);
        // TextUtils.isEmpty is true for both null and "", so either one leaves emojiId out of the
        // request.
        if (!TextUtils.isEmpty(replyTag)) {
            params.put("emojiId", replyTag);
        }

        HttpsUtils.request(
            UrlConfig.indexUrl,
            "Feed.postComment",
            HttpsUtils.HttpMethod.POST,
            params,
            (responseCode, response, requestId, tag) -> {
                // A non-200 code or JSON that fails to parse ends in the generic error toast, and
                // the callback still fires with null.
                if (responseCode == 200) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String msg = ResponseParser.getErrorMessage(json);
                        // Success here is decided by ResponseParser.isSuccess; otherwise the
                        // server's error message becomes the toast text.
                        if (ResponseParser.isSuccess(json)) {
                            TipToast.showMessage(App.getInstance(), App.getResString(R.string.friends_song_operator_comment_success));
                        } else {
                            TipToast.showMessage(App.getInstance(), msg);
                        }

                        callback.onValueChanged(null);
                    } catch (Exception e) {
                        TipToast.showMessage(App.getInstance(), App.getResString(R.string.error));

                        callback.onValueChanged(null);
                    }
                } else {
                    TipToast.showMessage(App.getInstance(), App.getResString(R.string.error));

                    callback.onValueChanged(null);
                }
            },
            1,
            callback
        );
    }

    public static void postSongComment(
        CommentNotice notice,
        String replyTag,
        String text,
        ValueListener callback
    ) {
        HashMap mRequestParams = new HashMap<>();
        mRequestParams.put("uid", App.getInstance().getUserId());
        mRequestParams.put("token", App.getInstance().getToken());
        mRequestParams.put("action", "PostComment");

        // subType 1 answers by answerId and any other subType by commentId, so, unlike the feed
        // path, answer_id is always present here.
        if (notice.subType == 1) {
            mRequestParams.put("answer_id", notice.answerId);
        } else {
            mRequestParams.put("answer_id", notice.commentId);
        }

        mRequestParams.put("answer", notice.commentText);
        mRequestParams.put("answer_nick", notice.userName);

        mRequestParams.put("songId", notice.songId);

        mRequestParams.put("toUid", notice.userId);

        mRequestParams.put("comment", text);
        if (!TextUtils.isEmpty(replyTag)) {
            mRequestParams.put("emojiId", replyTag);
        }

        HttpsUtils.request(
            UrlConfig.indexUrl,
            "PostComment",
            HttpsUtils.HttpMethod.POST,
            mRequestParams,
            (responseCode, response, requestId, tag) -> {
                if (responseCode == 200) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String msg = ResponseParser.getErrorMessage(json);
                        ResponseParser.getResponseCode(json);

                        // Success here is judged only by an empty error message, so a response
                        // with no message shows the success toast.
                        if (TextUtils.isEmpty(msg)) {
                            TipToast.showMessage(App.getInstance(), App.getResString(R.string.friends_song_operator_comment_success));
                        } else {
                            TipToast.showMessage(App.getInstance(), msg);
                        }

                        callback.onValueChanged(null);
                    } catch (Exception e) {
                        TipToast.showMessage(App.getInstance(), App.getResString(R.string.error));

                        callback.onValueChanged(null);
                    }
                } else {
                    TipToast.showMessage(App.getInstance(), App.getResString(R.string.error));

                    callback.onValueChanged(null);
                }
            },
            1,
            callback
        );
    }


    /**
     * Maps an action code to one mark-read call for the current uid: 0 marks all, 1 interactions,
     * 2 system, and 3, 4 and 5 each mark one type through markTypeRead. Any other code does
     * nothing. The work hits the database directly, and the only shown caller runs it through
     * dispatchInBackground.
     */
    private static void dispatchAction(int action) {
        int uid = App.getInstance().getUserId();
        switch (action) {
            case 0:
                App.getInstance().getDatabase().getMarkDao().markAllRead(uid);
                break;
            case 1:
                App.getInstance().getDatabase().getMarkDao().markInteractionsRead(uid);
                break;
            case 2:
                App.getInstance().getDatabase().getMarkDao().markSystemRead(uid);
                break;
            case 3:
                int chatType = 11001;
                App.getInstance().getDatabase().getMarkDao().markTypeRead(chatType, uid);
                break;
            case 4:
                int chatTopic = 102;
                App.getInstance().getDatabase().getMarkDao().markTypeRead(chatTopic, uid);
                break;
            case 5:
                int chatTeam = 11000;
                App.getInstance().getDatabase().getMarkDao().markTypeRead(chatTeam, uid);
                break;
            default:
                break;
        }
    }

    /**
     * Queues dispatchAction on the short-task pool and returns at once, giving the caller no
     * signal when the marking finishes.
     */
    public static void dispatchInBackground(int action) {
        ThreadPools.getInstance().executeShort(() -> dispatchAction(action));
    }

}
