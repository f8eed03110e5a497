/*
 * Pages the conversation list from ConversationRepository by a time cursor and reports each page
 * to the inherited list listener, with the repository's setting items placed ahead of the first
 * page. refresh or resetState set the cursor to zero. loadMore copies lastTime, taken from the
 * last successful page, into nextTime, and the next loadPage queries with nextTime, so loadMore
 * only takes effect on the following loadPage. checkNotice posts the stored notice time to the
 * server, and onResult stores the returned time and sets the repository's title item. User info
 * from loadUsers goes to a separate SessionListAdapter held in listener2.
 */
package app.im2;

import android.text.TextUtils;

import app.billing.UserInfoManager;
import app.build.UrlConfig;
import app.chat.adapter.SessionListAdapter;
import app.im.repo.ConversationRepository;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.function.im.ui.ConversationSetting;

import download2.HttpsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import ui.callback.ItemsListener;
import ui.list.AbstractListController;

import app.util.LogUtil;
import app.util.LoginPrefs;
import app.util.ResponseParser;

/**
 * IM对话加载器
 * 负责加载和管理聊天会话列表
 */
public final class ConversationLoader extends AbstractListController implements HttpsUtils.Callback {
    // 配置参数
    private final ConversationSetting setting;

    /**
     * Page size passed to the repository on every loadPage, fixed at 20.
     */
    private final int pageSize;
    private boolean firstLoad;
    /**
     * Time cursor sent with the next request; 0 means the first page, which gets the setting items
     * and is reported as page 1.
     */
    private long nextTime;
    /**
     * Time returned with the last successful page; loadMore copies it into nextTime.
     */
    private long lastTime;
    private int userId;
    /**
     * Receives user info updates; it is separate from the inherited listener and is cleared by
     * releaseListener.
     */
    private SessionListAdapter listener2;

    public ConversationLoader(ConversationSetting setting) {
        super();
        Intrinsics.checkNotNullParameter(setting, "setting");
        this.setting = setting;
        this.pageSize = 20;
        this.firstLoad = true;
        this.nextTime = 0L;
        this.lastTime = 0L;
        this.userId = App.getInstance().getUserId();
    }

    /**
     * 加载结果回调
     */
    private static final void onLoadResult(ConversationLoader loader, int page, long newLastTime, List list, boolean hasMore) {
        Intrinsics.checkNotNullParameter(loader, "loader");

        // A time of -1 marks a failed load: the listener gets code -1 with no items, and lastTime
        // is left unchanged, so loadMore resumes from the same point.
        if (newLastTime == -1L) {
            // 加载失败
            if (loader.listener != null) {
                loader.listener.onResult(-1, page, null, false, null);
            }
        } else {
            List items = list;
            if (list == null) {
                // A null list becomes an empty list so the setting items can still be inserted at
                // index 0.
                items = new ArrayList();
            }

            // Setting items go in at index 0, ahead of the conversations; for example, 2 setting
            // items and 20 conversations give 22 items, with the settings at positions 0 and 1.
            if (loader.nextTime == 0L) {
                // 第一页在列表前插入设置项
                items.addAll(0, ConversationRepository.Companion.getInstance().getSettingItems(loader.setting));
            }

            // The first page is always reported as page 1, whatever page number loadPage was
            // given; later pages keep the caller's page number.
            if (loader.nextTime == 0L) {
                if (loader.listener != null) {
                    loader.listener.onResult(200, 1, items, hasMore, true);
                }
            } else if(loader.listener != null) {
                loader.listener.onResult(200, page, items, hasMore, true);
            }
            // Stored only on success, after the listener has been told.
            loader.lastTime = newLastTime;
        }

        // Runs after both success and failure, so firstLoad is false once any result arrives.
        loader.markLoaded();
    }

    private void markLoaded() {
        if (this.firstLoad) {
            this.firstLoad = false;
        }
    }

    // 实现AbstractListController的抽象方法
    @Override
    public void loadMore() {
        // Does not load anything itself; it only sets the cursor that the next loadPage sends to
        // the repository's last returned time.
        this.nextTime = this.lastTime;
    }

    @Override
    public void refresh() {
        // Both cursors go back to 0, so the next loadPage fetches the first page, with its setting
        // items, again.
        this.nextTime = 0L;
        this.lastTime = 0L;
    }

    @Override
    public void loadPage(int page) {
        ConversationLoader loader = this;
        // The repository calls back with time, list and hasMore; the page number is captured here
        // so onLoadResult can report it.
        ConversationRepository.Companion.getInstance().loadConversations(this.nextTime, this.pageSize, (time, list, hasMore) -> onLoadResult(loader, page, time, list, hasMore));
    }

    @Override
    public void onLoadFailed() {
    }

    /**
     * 统计启用的设置项数量
     */
    public final int countEnabledOptions() {
        // The result ranges from 0 to 4, one for each flag checked.
        int count = 0;
        if (this.setting.getShowNewFriends()) {
            count++;
        }

        if (this.setting.getShowInteract()) {
            count++;
        }

        if (this.setting.getShowGift()) {
            count++;
        }

        if (this.setting.getShowAnnouncement()) {
            count++;
        }

        return count;
    }

    /**
     * 检查公告通知
     */
    public final void checkNotice() {
        // Last notice time saved by onResult, or 0 before any reply; the server receives it as the
        // time parameter.
        long time = LoginPrefs.getInstance().getLong("key_notice_time", 0L);
        HashMap params = new HashMap();
        params.put("action", "notice.checkNotice");
        params.put("time", time);
        params.put("uid", App.getInstance().getUserId());
        String token = App.getInstance().getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getContext().token");
        params.put("token", token);
        // This loader is the callback, so the reply arrives in onResult with request id 0.
        HttpsUtils.request(UrlConfig.indexUrl, "notice.checkNotice", HttpsUtils.HttpMethod.POST, params, this, 0, null);
    }

    /**
     * 加载用户信息
     */
    public final void loadUsers(List<Integer> userIds) {
        // A null list is ignored. The callback reads the adapter when the results are delivered,
        // so updates that arrive after releaseListener are dropped.
        if (userIds != null) {
            UserInfoManager.getInstance().loadUsers(userIds, new ItemsListener<UserInfo2>() {
                @Override
                public void onItemsChanged(List<UserInfo2> items) {
                    SessionListAdapter listener = ConversationLoader.getListener(ConversationLoader.this);
                    if (listener != null) {
                        listener.updateUsers(items);
                    }
                }
            });
        }
    }

    /**
     * HTTP请求结果回调
     */
    @Override
    public void onResult(int code, String content, int requestId, Object extra) {
        Intrinsics.checkNotNullParameter(content, "content");

        // Only code 200 is parsed; any other code leaves the stored time and the title item
        // unchanged.
        if (code == 200) {
            try {
                JSONObject object = new JSONObject(content);
                if (ResponseParser.isResponseWithoutCode(object)) {
                    JSONObject data = ResponseParser.getResponseData(object);
                    int count = data.optInt("count");
                    String title = data.optString("title");
                    long time = data.optLong("time");
                    // The saved time is what the next checkNotice sends, so each check starts from
                    // the last reply.
                    LoginPrefs.getInstance().putLong("key_notice_time", time);
                    // An empty or missing title falls back to the localized default tip, while
                    // count and time still come from the reply.
                    if (TextUtils.isEmpty(title)) {
                        ConversationRepository.Companion.getInstance().setTitleItem(App.getLocalizedString(R.string.announce_default_tip), count, time);
                    } else {
                        ConversationRepository.Companion.getInstance().setTitleItem(title, count, time);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and no notice time is stored.
                LogUtil.error("IMConversationLoadUtil", e.getMessage());
            }

        }
    }

    /**
     * Unlike refresh, this also reads the current user id from the app again.
     */
    public final void resetState() {
        this.nextTime = 0L;
        this.lastTime = 0L;
        this.userId = App.getInstance().getUserId();
    }

    /**
     * Clears both listeners, so later page results and user updates reach no one.
     */
    public final void releaseListener() {
        this.listener2 = null;
        this.listener = null;
    }

    public final void setListener(SessionListAdapter listener) {
        this.listener2 = listener;
    }

    public static final SessionListAdapter getListener(ConversationLoader loader) {
        return loader.listener2;
    }
}
