package momentcomment;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.squre.model.FeedComment;
import com.fensalin.singlite.function.squre.model.MomentComment;

public final class MomentCommentConverter {
    /**
     * The preview of a posted moment comment. Without a sender, uid falls back to 0 and nick and
     * avatar to null.
     */
    public static final FeedComment convert(final MomentComment comment) {
        UserBean sender = comment.getSender();
        return new FeedComment(sender != null ? sender.getUid() : 0,
                sender != null ? sender.getNick() : null,
                sender != null ? sender.getHeadImg() : null,
                comment.getContent(), comment.getTime());
    }
}
