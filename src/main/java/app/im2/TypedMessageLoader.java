/*
 * Loads the current user's local messages of one kind, chosen by messageType, in pages of 20 using
 * a time cursor. loadPage runs the matching DAO query on a short-task executor and posts the
 * result to the handler's thread for the inherited listener, always with code 200. On page 1 it
 * also sends an analytics event saying whether the first message in the list is unread. The cursor
 * starts at now; loadMore moves it to the final timestamp of the last full page, and refresh
 * resets it to now.
 */
package app.im2;

import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.datacenter.dao.MessageDao;

import app.diagnostics.ReportUtil;

import ui.list.AbstractListController;

import app.util.ThreadPools;

/**
 * 特定类型消息加载器
 * 负责加载和管理特定类型的聊天消息列表
 */
public class TypedMessageLoader extends AbstractListController {
    private final int pageSize;    // 每页消息数量
    /**
     * Selects one of four DAO queries, 0 to 3; setMessageType can change it later.
     */
    private int messageType;       // 消息类型
    private long cursor;           // 当前加载位置
    private long lastTime;         // 最后一条消息的时间
    private MessageDao messageDao; // 消息数据访问对象

    public TypedMessageLoader(int messageType) {
        this.pageSize = 20;
        this.messageType = messageType;
        this.cursor = System.currentTimeMillis();
        this.messageDao = App.getInstance().getDatabase().getMarkDao();
    }

    /**
     * 加载指定类型的消息
     */
    private void loadMessages(int page) {
        int userId = App.getInstance().getUserId();
        List<IMLocalMessage> list = null;
        // 根据消息类型加载不同类型的消息
        switch (messageType) {
            case 0:
                list = messageDao.getRecentMessages(cursor, pageSize, userId);
                break;
            case 1:
                list = messageDao.getMessagesSince(cursor, pageSize, userId);
                break;
            case 2:
                list = messageDao.getMessagesAfter(cursor, pageSize, userId);
                break;
            case 3:
                list = messageDao.getMessagesBeforeTime(cursor, pageSize, 11001, userId);
                break;
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        int size = list.size();
        boolean hasMore = size >= pageSize;

        // Page 1 always sends the event, with isnews false when the page is empty.
        if (page == 1) {
            // 第一页时检查是否有未读消息
            boolean unind = false;
            if (size > 0) {
                IMLocalMessage message = list.get(0);
                // Only the first message's readStatus is checked; a value of 0 sets isnews to
                // true.
                if (message.readStatus == 0) {
                    unind = true;
                }
            }

            HashMap<String, Object> properties = new HashMap<>();
            properties.put("isnews", unind);
            ReportUtil.track2("interactive_Notification_display", properties);
        }

        // lastTime moves only on a full page, so loadMore after a short page keeps the old cursor.
        if (hasMore) {
            // 更新最后一条消息的时间
            this.lastTime = list.get(size - 1).getTimestamp();
        }

        // 发布结果
        postResult(page, list, hasMore);
    }

    /**
     * 发布加载结果到UI线程
     */
    private void deliverResult(int pageIndex, List list, boolean hasMore) {
        if (this.listener != null) {
            listener.onResult(200, pageIndex, list, hasMore, null);
        }
    }

    /**
     * 将结果发布到UI线程
     */
    private void postResult(int page, List<IMLocalMessage> messages, boolean hasMore) {
        TypedMessageLoader loader = this;
        // Posted to the handler so that the listener runs on its thread.
        ThreadPools.getInstance().getHandler().post(() -> loader.deliverResult(page, messages, hasMore));
    }

    @Override
    public void loadMore() {
        cursor = lastTime;
    }

    @Override
    public void refresh() {
        cursor = System.currentTimeMillis();
    }

    @Override
    public void loadPage(int page) {
        TypedMessageLoader loader = this;
        ThreadPools.getInstance().getShortExecutor().execute(() -> loader.loadMessages(page));
    }

    @Override
    public void onLoadFailed() {
    }

    /**
     * Drops the DAO as well as the listener, which ends this loader's use for queries.
     */
    public void releaseCallback() {
        this.listener = null;
        this.messageDao = null;
    }

    /**
     * Takes effect on the next loadPage; the cursor is not reset.
     */
    public void setMessageType(int type) {
        this.messageType = type;
    }
}
