/*
 * Converts a CommentBean into a FeedComment by copying the sender's uid, nick and head image, then
 * the comment detail's content and creation time.
 */
package app.feed2;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean;
import com.fensalin.singlite.function.squre.model.FeedComment;

public final class FeedCommentConverter {
    public static final FeedComment toFeedComment(final CommentBean bean) {
        UserBean uidSender;
        UserBean nickSender;
        UserBean avatarSender;
        // The sender is fetched once for each field. A null sender gives uid 0 and null for both
        // nick and avatar.
        return new FeedComment((uidSender = bean.getSender()) != null ? uidSender.getUid() : 0,
                (nickSender = bean.getSender()) != null ? nickSender.getNick() : null,
                (avatarSender = bean.getSender()) != null ? avatarSender.getHeadImg() : null,
                bean.getCommentDetail().getContent(), bean.getCommentDetail().getCreateAt());
    }
}
