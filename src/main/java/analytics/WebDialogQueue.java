/*
 * Keeps a process-wide queue of WebDialog instances whose head is the one passed on for display.
 * When a dialog reports destruction, onDestroyed calls dismiss, which drops the head if it is that
 * dialog. dismiss then calls showFirst, which hands the new head to showNext unless it is already
 * visible. A turntable URL also triggers PartyRoomManager's loadBigTurntable. The class also holds
 * room and user state read through getters, and a room-list listener that stores a loaded room
 * into extras.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.web.fragment.WebDialog;

import app.billing.PartyRoomManager;
import app.build.UrlConfig;
import app.eventbus.EventDispatcher;
import dialog.LoadingDialogManager;
import dialog.RcDialog;
import ui.callback.ItemChangeListener;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 弹出web对话框的队列管理器（单例）。
 */
public class WebDialogQueue implements EventDispatcher.EventListener, WebDialog.DestroyListener {

    /** 单例实例 */
    private static WebDialogQueue instance;

    public static int maxSize = 10;

    /** WebDialog 显示队列 */
    private LinkedList<WebDialog> dialogQueue;
    private Context context;
    private String label;
    private int priority;
    /** 暂停标记，每次 getInstance 时重置 */
    public boolean paused = false;
    private boolean loading;
    private boolean connected;
    private boolean ready;
    private boolean dismissing;
    private boolean enabled;
    private boolean hidden;
    private int retryCount;
    public static int sequence;
    private int roomId;
    private UserModel userInfo;
    private PartyRoom roomInfo;
    private Bundle extras;
    private String token;

    /** 条目变化时取消对应的弹窗 */
    private ItemChangeListener dismissListener;

    /**
     * 获取单例实例。每次调用都会重置暂停状态。
     */
    public static WebDialogQueue getInstance() {
        // Double-checked creation under the class lock; the instance is built at most once per
        // lock holder's check.
        if (instance == null) {
            synchronized (WebDialogQueue.class) {
                if (instance == null) {
                    instance = new WebDialogQueue();
                }
            }
        }
        // Any caller of getInstance therefore re-enables event handling in onEvent.
        instance.paused = false;
        return instance;
    }

    private PartyRoomManager.NoOpRoomListener roomListener = new PartyRoomManager.NoOpRoomListener() {
        @Override
        public void onRoomListLoaded(boolean success, int msgId, ArrayList<PartyRoom> list) {
            // Only the response whose id matches a nonzero roomId is handled. For it the loading
            // dialog is closed even when loading failed, and the first room is stored in extras
            // only on success with a non-empty list.
            if (roomId != 0 && roomId == msgId) {
                LoadingDialogManager.dismissCurrent();
                if (list != null) {
                    if (!list.isEmpty() && success) {
                        PartyRoom info = list.get(0);
                        extras.putSerializable("extra_oblerex_info", info);
                    }
                }
            }
        }
    };
    private ArrayList<UserModel> pendingDialogs;

    private WebDialogQueue() {
        this.pendingDialogs = new ArrayList<>();
        this.hidden = false;
        this.label = "";
        this.priority = 0;
        this.loading = false;
        this.connected = false;
        this.ready = false;
        this.dismissing = false;
        this.enabled = true;
        // Defaults: retryCount 2, not hidden, enabled, empty label, priority 0; the context is the
        // application instance rather than an activity.
        this.retryCount = 2;
        this.dialogQueue = new LinkedList<>();
        this.context = App.getInstance();
        this.dismissListener = new ItemChangeListener() {
            @Override
            public void onItemChanged(RcDialog activeDialog, int i) {
                // Cancels whichever dialog reports the change, whatever the accompanying int.
                activeDialog.cancel();
            }
        };
    }

    /** 显示队首弹窗（当前为空实现） */
    private synchronized void showNext(final WebDialog dialogFragment) {
    }

    @Override
    public void onDestroyed(final WebDialog dialogFragment, final String url) {
        // The queue advances before the URL check, whatever the URL.
        dismiss(dialogFragment);
        if (UrlConfig.turntableUrl.equals(url)) {
            PartyRoomManager.getInstance().loadBigTurntable();
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean hasRoom() {
        PartyRoom info = roomInfo;
        // True exactly when roomInfo is non-null.
        if ((info == null ? 0 : 1) == 0) {
            return false;
        }
        return true;
    }

    public UserModel getUserInfo() {
        return userInfo;
    }

    public PartyRoom getRoomInfo() {
        return roomInfo;
    }

    /**
     * Returns the held room's roomId field, or 0 when no room info is held.
     */
    public int getRoomLevel() {
        PartyRoom info = roomInfo;
        if (info == null) {
            return 0;
        }
        return info.roomId;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public String getToken() {
        return token;
    }

    /**
     * An empty queue returns at once. Otherwise only the exact head instance, compared by
     * identity, is removed; a dialog deeper in the queue stays queued, and showFirst runs either
     * way.
     */
    public synchronized void dismiss(final WebDialog dialog) {
        if (dialogQueue.isEmpty()) {
            return;
        }
        if (dialogQueue.get(0) == dialog) {
            dialogQueue.removeFirst();
        }
        showFirst();
    }

    public void setRetryCount(int i) {
        this.retryCount = i;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    @Override
    public void onEvent(final EventDispatcher.Event event) {
        if (instance.paused) {
            return;
        }
    }

    public synchronized void showFirst() {
        if (dialogQueue.isEmpty()) {
            return;
        }
        final WebDialog dialog = dialogQueue.get(0);
        // A head that is already visible is not handed on again, so repeated showFirst calls don't
        // re-show it.
        if (dialog.isDialogVisible()) {
            return;
        }
        showNext(dialog);
    }
}
