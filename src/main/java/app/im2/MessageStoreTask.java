package app.im2;

import android.database.sqlite.SQLiteFullException;

import app.data2.MediaBean;
import app.datacenter.dao.BaseDaoKt;
import app.datacenter.dao.MessageDao;
import app.im.repo.ConversationRepository;
import app.im4.MessageUtils;

import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.util.LogUtil;
import app.util.ThreadPools;

/**
 * IM消息存储处理器
 * 负责将IM消息存储到本地数据库并管理消息计数
 */
public class MessageStoreTask implements Runnable {
    private final String logTag;                    // 日志标签
    /**
     * Minimum gap between flushes while the queue is being drained.
     */
    private final long flushDelayMs;                // 刷新延迟时间(ms)
    private int userId;                             // 当前用户ID
    /**
     * The first run only loads summaries and counts. Later runs drain the queue.
     */
    private boolean initialized;                    // 是否已初始化
    private volatile boolean running;               // 是否正在运行
    private LinkedBlockingQueue<IMLocalMessage> messageQueue; // 消息队列
    private long lastFlushTime;                     // 上次刷新时间
    private MessageDao messageDao;                  // 消息数据访问对象
    private boolean shutdown;                       // 是否已关闭

    // 消息计数器
    private int totalType3;                         // 类型3消息总数
    private int totalType4;                         // 类型4消息总数
    private int totalType2;                         // 类型2消息总数
    /**
     * The recent counters hold messages added since the last flush. flushCounters adds them to the
     * pending count and then zeroes them.
     */
    private int recentType3;                        // 最近类型3消息数
    private int recentType4;                        // 最近类型4消息数
    private int recentType2;                        // 最近类型2消息数

    // 消息数据
    private Object type3Data;                       // 类型3消息数据
    private Object giftData;                        // 类型4消息数据
    private Object newFriendData;                   // 类型2消息数据

    private List<MediaBean> pendingItems;           // 待处理项

    /**
     * The user id and DAO are captured once, at creation.
     */
    private MessageStoreTask() {
        this.logTag = "IMMessageStoreTask";
        this.flushDelayMs = 500L;
        this.messageQueue = new LinkedBlockingQueue();
        this.pendingItems = new ArrayList();
        this.userId = App.getInstance().getUserId();
        this.messageDao = App.getInstance().getDatabase().getMarkDao();
    }

    /**
     * 加载最新的消息摘要数据
     */
    private void loadLatestSummaries() {
        // Each summary comes from the first row of its query, and an empty result clears it. Codes
        // 102 and 11000 select the gift and new-friend rows.
        List<IMLocalMessage> messages = messageDao.getMessagesOfConversation(App.getInstance().getUserId());
        if (messages != null && messages.size() > 0) {
            this.type3Data = MessageUtils.getPayload(messages.get(0));
        } else {
            this.type3Data = null;
        }

        messages = messageDao.getMessagesInRange(102, App.getInstance().getUserId());
        if (messages != null && messages.size() > 0) {
            this.giftData = MessageUtils.getPayload(messages.get(0));
        } else {
            this.giftData = null;
        }

        messages = messageDao.getMessagesInRange(11000, App.getInstance().getUserId());
        if (messages != null && messages.size() > 0) {
            this.newFriendData = MessageUtils.getPayload(messages.get(0));
        } else {
            this.newFriendData = null;
        }
    }

    /**
     * 加载消息计数
     */
    private void loadCounts() {
        // Type 3 counts unread messages. Types 4 and 2 count messages with codes 102 and 11000.
        this.totalType3 = messageDao.countUnread(App.getInstance().getUserId());
        this.totalType4 = messageDao.countMessages(102, App.getInstance().getUserId());
        this.totalType2 = messageDao.countMessages(11000, App.getInstance().getUserId());
    }

    /**
     * 刷新计时器触发回调
     */
    private void onFlushTick() {
        this.lastFlushTime = System.currentTimeMillis();
        this.flushCounters();
    }

    /**
     * 如果需要则安排刷新
     */
    private void flushIfDue() {
        // If the last flush was at 1000 ms, nothing happens at 1400 and a flush is posted at 1500.
        // This gives at most one flush per 500 ms while draining.
        if (System.currentTimeMillis() - this.lastFlushTime >= this.flushDelayMs) {
            this.scheduleFlush();
        }
    }

    /**
     * 调度刷新操作
     */
    private void scheduleFlush() {
        // After shutdown, no flush is posted.
        if (this.shutdown) {
            return;
        }

        MessageStoreTask task = this;
        // The flush runs on the shared handler, and onFlushTick resets lastFlushTime.
        ThreadPools.getInstance().getHandler().post(() -> task.onFlushTick());
    }

    /**
     * 从队列中取出并处理一条消息
     */
    private void drainOneMessage() {
        IMLocalMessage message = null;
        try {
            try {
                // take blocks on an empty queue, so callers check the size first.
                message = messageQueue.take();
                // Insertion comes before counting. A full database is only logged in
                // insertMessage, so the counters still rise.
                insertMessage(message);
                // Categories 2, 3 and 4 update their counters and latest payload. Any other
                // category is only stored.
                switch (MessageUtils.getCategory(message.type)) {
                    case 2:
                        totalType2++;
                        recentType2++;
                        newFriendData = message.getNewFriendData();
                        break;
                    case 3:
                        totalType3++;
                        recentType3++;
                        type3Data = MessageUtils.getPayload(message);
                        break;
                    case 4:
                        totalType4++;
                        recentType4++;
                        giftData = message.getGiftData();
                        break;
                }
            } catch (Exception e) {
                LogUtil.error(logTag, "parseMessage-" + e.getMessage());
            }
        } finally {
            if (message != null) {
                // take has already removed this entry. This drops one more equal entry if the same
                // message was queued twice.
                this.messageQueue.remove(message);
            }
        }
    }

    /**
     * 调度消息存储
     */
    private void scheduleStore() {
        // Setting the time here makes the first flushIfDue in the run wait a full 500 ms.
        this.lastFlushTime = System.currentTimeMillis();
        ThreadPools.getInstance().executeShort(this);
    }

    /**
     * 添加消息到待处理队列
     */
    public void addMessage(IMLocalMessage message) {
        if (message == null)
            return;

        LogUtil.debug(logTag, message.subject);

        try {
            // The queue is unbounded, so put does not block.
            messageQueue.put(message);
        } catch (Exception exception) {
            LogUtil.error(logTag, "addMessage-" + exception.getMessage());
        }

        // A run already in its loop picks up messages added meanwhile, through its size check.
        if (!running) {
            scheduleStore();
        }
    }

    // 状态查询方法
    public int getTotalType4() {
        return totalType4;
    }

    public int getTotalType3() {
        return totalType3;
    }

    /**
     * 重置任务
     */
    public void reset() {
        // The next run reloads summaries and counts instead of draining. Queued messages wait for
        // the run after that.
        this.initialized = false;
        ThreadPools.getInstance().executeShort(this);
    }

    /**
     * 重置消息计数器
     */
    public void resetCounters(int messageType) {
        // Clears one category and pushes all current values. No pending count is added.
        switch (messageType) {
            case 2:
                totalType2 = 0;
                recentType2 = 0;
                break;
            case 3:
                totalType3 = 0;
                recentType3 = 0;
                break;
            case 4:
                totalType4 = 0;
                recentType4 = 0;
                break;
        }

        ConversationRepository.getInstance().setTypeItems(this.totalType3, this.totalType4, this.totalType2, this.type3Data, this.giftData, this.newFriendData);
    }

    /**
     * 刷新计数器到UI
     */
    public void flushCounters() {
        // With recent counts 2, 1 and 0, this adds 3 to the pending count. Zeroing afterwards
        // ensures each message is counted once.
        int pendingCount = recentType3 + recentType4 + recentType2;
        ConversationRepository.getInstance().addPendingCount(pendingCount);
        ConversationRepository.getInstance().setTypeItems(this.totalType3, this.totalType4, this.totalType2, this.type3Data, this.giftData, this.newFriendData);
        recentType3 = recentType4 = recentType2 = 0;
    }

    /**
     * 关闭任务
     */
    public void shutdown() {
        // All counters are zeroed first, so the flush pushes zeros and adds 0 pending.
        recentType4 = totalType4 = 0;
        recentType2 = totalType3 = 0;
        recentType3 = totalType2 = 0;
        flushCounters();
        shutdown = true;
        // The next getInstance builds a fresh task with the current user id and DAO.
        instance = null;
    }

    /**
     * 插入消息到数据库
     */
    public void insertMessage(IMLocalMessage message) {
        try {
            // Only a full database is caught here. Other errors reach the catch in
            // drainOneMessage.
            BaseDaoKt.insertSync(messageDao, message);
        } catch (SQLiteFullException e) {
            LogUtil.error(logTag, "doInsertMessage-" + e.getMessage());
        }
    }

    @Override
    public synchronized void run() {
        // The first run loads, flushes and marks itself initialized without draining. Messages
        // queued before then wait for a later run.
        if (!initialized) {
            // 初始化任务
            loadLatestSummaries();
            loadCounts();
            this.scheduleFlush();
            initialized = true;
        } else {
            // 处理消息
            running = true;
            String messageId;

            // 处理待处理项
            while (pendingItems != null && pendingItems.size() > 0) {
                messageId = pendingItems.get(0).title;
                List<IMLocalMessage> existing = messageDao.findByMsgId(messageId);
                if (existing == null || existing.size() == 0) {
                    drainOneMessage();
                    flushIfDue();
                }
                pendingItems.remove(0);
            }

            // 处理消息队列
            while (messageQueue != null && messageQueue.size() > 0) {
                drainOneMessage();
                flushIfDue();
            }

            // A final flush after the loops posts whatever counts remain.
            scheduleFlush();
            running = false;
            // A message added after the last size check, while running was still set, gets its own run.
            if (messageQueue.size() > 0) {
                scheduleStore();
            }
        }
    }

    // 单例实现
    private static volatile MessageStoreTask instance;
    /**
     * Created lazily. The volatile field lets the double-checked lock publish the instance.
     */
    public static MessageStoreTask getInstance(){
        if(instance == null){
            synchronized (MessageStoreTask.class){
                if(instance == null){
                    instance = new MessageStoreTask();
                }
            }
        }

        return instance;
    }
}
