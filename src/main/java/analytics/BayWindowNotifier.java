/*
 * Queues room-entry notifications and shows them one at a time, on the main thread, on every
 * registered EnterBayWindowView. addUserInfo enqueues a UserModel and calls scheduleNext, which
 * starts a polling runnable on delayHandler. Each tick takes one item from the queue picked by
 * state and hands it to postUserInfo or postMallInfo, which send a Message to mainHandler.
 * handleMessage then passes it to each view in bayWindows. The canAdvance flag keeps to one loop
 * at a time, and each view's onFinish restarts it. In READY, the initial state, nothing is shown
 * until setState picks K_ROOM or MALL.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.EnterBayWindowView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

/**
 * 入场通知更新
 */
public final class BayWindowNotifier implements Handler.Callback, EnterBayWindowView.OnFinishListener {

    /**
     * Built with this class as its callback, so every message it delivers lands in handleMessage
     * on the main looper.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private Handler mainHandler;

    /**
     * Read twice per item: by the polling runnable to choose a queue, and again by handleMessage
     * to choose the cast. The two reads can differ if setState runs in between.
     */
    private DisplayState state;

    // 是否可以弹出一个通知
    private volatile boolean canAdvance;

    // 待展示的消息暂存队列
    private final Queue<Object> pendingQueue;
    /**
     * Filled by addUserInfo and drained by the polling loop only while state is K_ROOM.
     */
    private final Queue<UserModel> userInfoQueue;
    /**
     * Drained by the polling loop only while state is MALL.
     */
    private final Queue<UserInfo2> mallItemQueue;

    /**
     * Runs only the polling runnable. release removes its callbacks, but messages already sent to
     * mainHandler are still delivered; they reach no views once bayWindows is cleared.
     */
    private Handler delayHandler;

    /**
     * Every item is shown on each view in this list, in insertion order. A view added twice shows
     * each item twice.
     */
    private ArrayList<EnterBayWindowView> bayWindows;

    // 是否已 release
    private volatile boolean released;

    /**
     * Selects which queue the loop drains and which view method handleMessage calls. READY stops
     * the loop at its next tick.
     */
    public enum DisplayState {
        READY(-1),
        K_ROOM(0),
        MALL(1);

        private final int code;

        DisplayState(int i) {
            code = i;
        }
    }

    /**
     * Both handlers use the main looper, so the polling runnable and handleMessage never run at
     * the same time.
     */
    public BayWindowNotifier() {
        mainHandler = new Handler(Looper.getMainLooper(), this);
        this.state = DisplayState.READY;
        this.canAdvance = true;
        this.pendingQueue = new LinkedList<>();
        this.userInfoQueue = new LinkedList<>();
        this.mallItemQueue = new LinkedList<>();
        this.delayHandler = new Handler(Looper.getMainLooper());
        this.bayWindows = new ArrayList<>();

    }

    /**
     * canAdvance allows only one polling loop at a time. The first item goes out after 500 ms,
     * then one every 3500 ms until the queue for the current state is empty, which reopens the
     * gate. In READY the runnable reopens the gate and exits.
     */
    private void scheduleNext() {
        // A second call while a loop is pending or running returns here, so extra calls never
        // start parallel loops.
        if (!canAdvance) {
            return;
        }
        canAdvance = false;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The state is read at each tick, not when the loop started, so a setState call
                // switches the queue being drained from the next tick on.
                switch (state) {
                    case K_ROOM:
                        if (userInfoQueue.isEmpty()) {
                            canAdvance = true;
                            return;
                        }
                        // Taking the item out here means it is never shown again, even if the
                        // state changes before handleMessage runs.
                        UserModel userInfo = userInfoQueue.poll();
                        if (userInfo != null) postUserInfo(userInfo);
                        break;
                    // Covers READY: the gate is reopened and the loop ends without rescheduling.
                    default:
                        canAdvance = true;
                        return;
                    case MALL:
                        if (mallItemQueue.isEmpty()) {
                            canAdvance = true;
                            return;
                        }
                        UserInfo2 info2 = mallItemQueue.poll();
                        if (info2 != null) postMallInfo(info2);
                        break;
                }
                // Reposts the same runnable, so the loop keeps going until a queue-empty or READY
                // branch returns before reaching this line.
                delayHandler.postDelayed(this, 3500L);
            }
        };
        delayHandler.postDelayed(runnable, 500L);
    }

    /**
     * Called by each registered view once its display ends, because addBayWindow sets this class
     * as the view's listener. If the loop is still running, scheduleNext returns at the gate and
     * nothing happens.
     */
    @Override
    public void onFinish() {
        scheduleNext();
    }

    public final void addUserInfo(final UserModel userInfo) {
        // A null argument throws here, before anything is queued.
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        userInfoQueue.add(userInfo);
        scheduleNext();
    }

    public final void addBayWindow(EnterBayWindowView enterBayWindowView) {
        // A null view is ignored.
        if (enterBayWindowView != null) {
            bayWindows.add(enterBayWindowView);
            enterBayWindowView.setMOnFinishListener(this);
        }
    }

    /**
     * The cast uses the state when the message is delivered, not when it was posted. A msg.obj
     * that does not match that state is skipped.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        switch (state) {
            case K_ROOM:
                if (!(msg.obj instanceof UserModel)) break;
                UserModel userModel = (UserModel) msg.obj;
                // Index loop over a size taken once, so a view added while the loop runs is not
                // reached by this message.
                int size = bayWindows.size();
                for (int i = 0; i < size; i++) {
                    EnterBayWindowView view = bayWindows.get(i);
                    view.showUserEnter(userModel);
                }
                break;
            case MALL:
                if (!(msg.obj instanceof UserInfo2)) break;
                UserInfo2 info2 = (UserInfo2) msg.obj;
                for (int i = 0, size1 = bayWindows.size(); i < size1; i++) {
                    EnterBayWindowView view = bayWindows.get(i);
                    view.showMemberEnter(info2);
                }
                break;
            default:
                break;
        }


        // Returning true marks every message as handled, including ones skipped for a type
        // mismatch or READY state.
        return true;
    }

    public final void postUserInfo(UserModel userModel) {
        // Message.obtain takes a message from the platform pool, and a delay of 0 queues it like a
        // plain send. It runs on the main thread even when called from another thread.
        Message message = Message.obtain();
        message.obj = userModel;
        mainHandler.sendMessageDelayed(message, 0);
    }

    public final void postMallInfo(UserInfo2 userInfo) {
        Message message = Message.obtain();
        message.obj = userInfo;
        mainHandler.sendMessage(message);
    }

    /**
     * Clears views and all three queues and cancels the polling runnable. canAdvance is left as it
     * is.
     */
    public void release() {
        bayWindows.clear();
        pendingQueue.clear();
        userInfoQueue.clear();
        mallItemQueue.clear();
        released = true;
        delayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Only stores the state and does not start the loop. A loop stopped in READY resumes only on
     * the next addUserInfo or onFinish call.
     */
    public final void setState(DisplayState type) {
        Intrinsics.checkNotNullParameter(type, "type");

        this.state = type;
    }

    public final void onPause() {

    }


}
