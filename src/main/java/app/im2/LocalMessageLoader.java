/*
 * Loads the current user's locally stored messages in pages of 20, using a time cursor. loadPage
 * runs the DAO query on a short-task executor and posts the result to the handler's thread, where
 * the inherited listener gets code 200. The cursor starts at the current time; loadMore moves it
 * to the timestamp of the last message of the last full page, and refresh puts it back to now.
 */
package app.im2;

import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;

import java.util.ArrayList;
import java.util.List;

import app.datacenter.dao.MessageDao;

import ui.list.AbstractListController;

import app.util.ThreadPools;

/**
 * 聊天消息加载器
 * 负责加载和管理聊天消息列表
 */
public class LocalMessageLoader extends AbstractListController {
    private final int pageSize;  // 每页消息数量
    private long cursor;         // 当前加载位置
    /**
     * Keeps its previous value, which starts at 0, after any page shorter than 20.
     */
    private long lastTime;       // 最后一条消息的时间
    private MessageDao messageDao; // 消息数据访问对象

    public LocalMessageLoader() {
        this.pageSize = 20;
        this.cursor = System.currentTimeMillis();
        this.messageDao = App.getInstance().getDatabase().getMarkDao();
    }

    /**
     * 从当前位置向前加载更早的消息
     */
    private void loadLocalMessages(int page) {
        // 获取本地消息
        int userId = App.getInstance().getUserId();
        List<IMLocalMessage> list = messageDao.getMessagesBeforeTime(cursor, pageSize, 102, userId);
        // A null result becomes an empty page with hasMore false.
        if (list == null) {
            list = new ArrayList<>();
        }

        int size = list.size();
        // Getting 20 or more back sets hasMore; 0 to 19 means the end of the list.
        boolean hasMore = size >= pageSize;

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
        LocalMessageLoader loader = this;
        // Delivery happens on the handler's thread, not on the executor thread that ran the query.
        ThreadPools.getInstance().getHandler().post(() -> loader.deliverResult(page, messages, hasMore));
    }

    @Override
    public void loadMore() {
        // Only moves the cursor; the next loadPage runs the query.
        cursor = lastTime;
    }

    @Override
    public void refresh() {
        cursor = System.currentTimeMillis();
    }


    @Override
    public void loadPage(int page) {
        LocalMessageLoader loader = this;
        ThreadPools.getInstance().getShortExecutor().execute(() -> loader.loadLocalMessages(page));
    }

    @Override
    public void onLoadFailed() {
    }

    public void releaseCallback() {
        this.listener = null;
    }
}
