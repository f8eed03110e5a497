/*
 * Declares message queries and writes over IMLocalMessage: lookup by message id, time-windowed and
 * offset-paged fetches by chat type or conversation, unread and status counts, and bulk
 * read-marking by owner uid or type. These methods return results directly, while insert and
 * update come from WriteDao and go through continuations.
 */
package app.datacenter.dao;

import com.fensalin.singlite.datacenter.bean.IMLocalMessage;

import java.util.List;

public interface MessageDao extends WriteDao<IMLocalMessage> {
    List<IMLocalMessage> findByMsgId(String msgId);

    List<IMLocalMessage> getMessagesSince(long updateTime, int chatType, int limit);

    List<IMLocalMessage> getMessagesBeforeTime(long updateTime, int chatType, int limit, int offset);

    List<IMLocalMessage> getMessagesOfConversation(int conversationId);

    int countUnread(int conversationId);

    List<IMLocalMessage> getMessagesInRange(int startTime, int endTime);

    List<IMLocalMessage> getRecentMessages(long timestamp, int conversationId, int limit);

    List<IMLocalMessage> getMessagesAfter(long timestamp, int conversationId, int limit);

    void markInteractionsRead(int belongUId);

    void markAllRead(int belongUId);

    void markSystemRead(int belongUId);

    void markTypeRead(int type, int belongUId);

    int countMessages(int conversationId, int status);
}
