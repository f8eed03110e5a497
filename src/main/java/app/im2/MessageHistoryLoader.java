/*
 * Pages the current user's locally stored messages backwards in time for an
 * AbstractListController. loadMore and refresh only move cursorTime, and the read happens in
 * loadPage. loadPage queries the DAO on a short-task executor and hands the list and hasMore to
 * the listener through the handler.
 */
package app.im2;

import app.datacenter.dao.MessageDao;
import app.util.ThreadPools;

import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;

import java.util.ArrayList;
import java.util.List;

import ui.list.AbstractListController;

/**
 * 增量拉消息加载器（不是按页跳转）：
 * 每次 loadPage() 从本地数据库读取更早的消息，更新 hasMore / cursorTime，
 * 最终通过基类的回调把结果投递出去。
 */
public class MessageHistoryLoader extends AbstractListController {

    /** 每次增量拉取的消息数量（同时用于推算 hasMore） */
    private final int pageSize = 20;

    /** 数据库访问对象 */
    private MessageDao messageStore;

    /**
     * 当前查询游标：待加载消息的“上限时间戳”。
     * 默认取当前系统时间，保证“刚进页面”时从最新消息开始向更早翻。
     */
    private long cursorTime = System.currentTimeMillis();

    /** 本次增量获取到的最后一条消息时间戳，用于下次 loadMore 时作为新的上限游标 */
    private long lastTimestamp;

    public MessageHistoryLoader() {
        // The DAO comes from the database's getMarkDao, the same accessor CommentPoster uses for
        // its mark-read calls.
        messageStore = App.getInstance().getDatabase().getMarkDao();
    }

    @Override
    public void onLoadFailed() {
        // 默认实现：不做额外处理。
    }

    /**
     * 继续加载“更早”的一页消息。
     */
    @Override
    public void loadMore() {
        // 下一次增量拉取使用上一次最后一条消息的时间作为新的上限
        cursorTime = lastTimestamp;
    }

    /**
     * 重新从“当前时间”向前翻。
     */
    @Override
    public void refresh() {
        cursorTime = System.currentTimeMillis();
    }

    /**
     * 调度入口（sequence 由基类传入）：
     * 在异步线程中读取本地数据库，然后通过主线程回调结果。
     */
    @Override
    public void loadPage(int sequence) {
        // sequence is carried through unchanged, so each result reaches the listener with the
        // sequence it was loaded for.
        ThreadPools.getInstance().getShortExecutor().execute(() -> {
            loadMessages(sequence);
        });
    }

    /**
     * 从本地数据库增量读取消息的“底层实现”，运行在工作线程。
     * 读完之后计算 hasMore + 最后一条的时间戳，再投递到主线程回调。
     */
    private void loadMessages(int sequence) {
        int selfUserId = App.getInstance().getUserId();

        // 以当前 cursorTime 为上限，加载 pageSize 条消息
        List<IMLocalMessage> messageList = messageStore.getMessagesBeforeTime(cursorTime, pageSize, 11000, selfUserId);

        // A null result becomes an empty list, so the size check works and the listener never
        // receives null.
        if (messageList == null) {
            messageList = new ArrayList<>();
        }

        // With pageSize 20, a result of 20 rows gives hasMore true and moves lastTimestamp to the
        // last row, while 19 rows give false. If exactly 20 rows remained, the next load returns 0
        // rows.
        int resultSize = messageList.size();

        // 是否还有更多：只要这一次返回条数达到了 pageSize，就认为“可能还有更早”
        boolean hasMore = resultSize >= pageSize;

        // 记录本次最后一条的时间戳（作为下次 loadMore 的上限时间）
        if (hasMore) {
            // lastTimestamp stays unchanged when hasMore is false, and it starts at 0, so a
            // loadMore before any full page sets the cursor to 0.
            lastTimestamp = messageList.get(resultSize - 1).getTimestamp();
        }
        // 统一通过 AbstractListController（基类）的回调机制投递回主线程
        postResult(sequence, messageList, hasMore);
    }

    private void deliverResult(int sequence, List list, boolean hasMore) {
        if (listener != null) {
            listener.onResult(200, sequence, list, hasMore, null);
        }
    }

    private void postResult(int sequence, List list, boolean hasMore) {
        // The listener runs on the handler's thread, and deliverResult checks it at that moment,
        // so a listener cleared in between receives nothing.
        ThreadPools.getInstance().getHandler().post(() -> deliverResult(sequence, list, hasMore));
    }

    /**
     * 清除回调，避免外部对象被释放后 MessageHistoryLoader 仍持有引用
     */
    public void clearListener() {
        this.listener = null;
    }

}
