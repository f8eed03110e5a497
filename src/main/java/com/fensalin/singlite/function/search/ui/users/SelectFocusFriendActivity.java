/*
 * Shows a list of users that can be searched by nickname or uid and shared to, either full screen
 * or, when the "showDialog" extra is true, as a translucent sheet. The rows arrive through
 * EventDispatcher: onCreate registers for the event ids and starts a SeatListLoader, and onEvent
 * applies id 307 as the row list and ids 306 and 308 as user details. displayedUsers is the list
 * the adapter renders, so each change to it is followed by a notify call, while allUsers keeps an
 * unfiltered copy for search. Tapping a row's share button hands that user to
 * ShareToFriendsHelper, whose callback opens a chat with the same user in sheet mode.
 */
package com.fensalin.singlite.function.search.ui.users;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.user.UserBase;
import com.fensalin.singlite.deprecate.bean.user.UserFlags;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.SpecialEditTextLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.eventbus.EventDispatcher;
import app.party.adapter.ShareFriendAdapter;
import app.party.loader.SeatListLoader;
import app.navigation.NavUiHelper;
import app.util.BackgroundBuilder;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.ThreadPools;
import analytics.ToolbarHelper;
import share.ShareToFriendsHelper;
import ui.callback.ItemActionListener;
import evlavia.EvlaViaTarget;
import listener.ScrollListener;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectFocusFriendActivity extends BasicActivity
        implements EventDispatcher.EventListener, ItemActionListener, EvlaViaTarget {
    private RecyclerView recyclerView;
    private ShareFriendAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initViews, so rows change only by
     * mutating this list in place and then notifying the adapter.
     */
    private ArrayList<UserFlags> displayedUsers;
    /**
     * Unfiltered copy used to restore the rows when the keyword is cleared; it is filled from
     * displayedUsers only while it is empty, on a search edit.
     */
    private ArrayList<UserFlags> allUsers;
    private SpecialEditTextLayout searchEditText;
    private ShareToFriendsHelper shareManager;
    private NoDataView2 emptyView;
    /**
     * Set from the "showDialog" extra; it switches the title bar, layout size, exit animation and
     * chat opening, and is also what isAlive and skipStatusBarPadding return.
     */
    private boolean showDialog;
    /**
     * Read from the "select_type" extra in initTitleBar; with 1, a row action other than the share
     * button goes to onFriendSelected, and any other value makes the adapter receive true.
     */
    private int selectType = 1;
    /**
     * Last user whose share button was tapped, read later by openSelectedUser.
     */
    private UserInfo2 selectedUser;

    @Override
    public boolean isAlive() {
        return showDialog;
    }

    @Override
    protected boolean skipStatusBarPadding() {
        return showDialog;
    }

    @Override
    public void onAction(int resId, int pos) {
        ArrayList<UserInfo2> userInfoList;
        UserFlags bean = displayedUsers.get(pos);
        if (resId == R.id.share_tv) {
            if (bean.userInfo != null) {
                userInfoList = new ArrayList<>();
                userInfoList.add(bean.userInfo);
                selectedUser = bean.userInfo;
                shareManager.show(this, userInfoList);
            }
        } else if (selectType == 1) {
            onFriendSelected(bean);
        }
    }

    private void onFriendSelected(UserFlags bean) {

    }

    @Override
    public void finish() {
        super.finish();
        // Called on each finish, including the close tap in sheet mode, so the share helper is
        // notified however the screen is left.
        shareManager.notifyBannerNotShared();
        if (showDialog) {
            // Uses no enter animation and R.anim.show_from_bottom_out as the exit animation, only
            // in sheet mode.
            overridePendingTransition(0, R.anim.show_from_bottom_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The sheet's translucent theme must be set before super.onCreate builds the window.
        if (getIntent().getBooleanExtra("showDialog", false)) {
            setTheme(R.style.TranslucentActivity);
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The flag is stored only after super.onCreate; the init steps below read this field, not
        // the intent.
        showDialog = intent.getBooleanExtra("showDialog", false);
        setContentView(R.layout.activity_select_focus_friend);
        // Registration happens before the loader is started; onEvent treats 307 as the row list
        // and 306 and 308 as user details.
        EventDispatcher.getInstance().register(this, 307, 308, 306);
        ThreadPools.getInstance().executeLong(new SeatListLoader(-100, 3));
        // The share helper must exist before initViews, since row actions, finish and onDestroy
        // call it.
        initShareManager();
        initViews();
    }



    private void initShareManager() {
        shareManager = new ShareToFriendsHelper();
        shareManager.readExtras(getIntent());
        // The helper's callback goes to openSelectedUser, which acts only in sheet mode with a
        // selected user.
        shareManager.setCallback(this::openSelectedUser);
    }

    private void initSearchBox() {
        searchEditText = findViewById(R.id.specialEditText);
        ResourceProvider resProvider = ResourceProvider.getInstance();
        searchEditText.setHint(resProvider.getString(R.string.search_friends_nick_uid));
        // Each text change reruns the filter in onSearchTextChanged.
        searchEditText.setOnChangeCallback(this::onSearchTextChanged);
    }

    private void initTitleBar() {
        if (showDialog) {
            ToolbarHelper.addCustomTitleView(getToolbar(), this, App.getLocalizedString(R.string.friend), 0);
        } else {
            ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.share_to_a_user, clickListener);
        }
        // selectType is set here, and initViews builds the adapter from it, so initTitleBar has to
        // run before the adapter is created.
        selectType = getIntent().getIntExtra("select_type", 1);
    }

    private void initViews() {
        initTitleBar();
        initContentLayout();
        initSearchBox();
        recyclerView = findViewById(R.id.focus_friend_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        emptyView = findViewById(R.id.focus_friend_emptyview);
        emptyView.setNoDataText(ResourceProvider.getInstance().getString(R.string.no_focus_user_tip));
        allUsers = new ArrayList();
        displayedUsers = new ArrayList();
        adapter = new ShareFriendAdapter(displayedUsers, selectType != 1);
        recyclerView.setAdapter(adapter);
        adapter.setCallback(this);
        recyclerView.setOnScrollListener(new ScrollListener());
    }

    /**
     * Case-sensitive substring match on the nick or on the decimal uid; keyword and nick must both
     * be non-empty, so a user with an empty nick never matches, even by uid. Example: keyword "12"
     * with nick "Ann" and uid 5123 matches through "5123".
     */
    private boolean matchesUser(String keyword, UserInfo2 info) {
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(info.nick)) {
            return info.nick.contains(keyword) || String.valueOf(info.uid).contains(keyword);
        }
        return false;
    }

    private void openSelectedUser() {
        if (showDialog && selectedUser != null) {
            // Opens the chat with the selected user's uid and nick, passing true as the option
            // flag.
            NavUiHelper.openChatWithOptions(selectedUser.uid, selectedUser.nick, true);
        }
    }

    @Override
    protected void onDestroy() {
        EventDispatcher.getInstance().unregister(this);
        shareManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        // Events that arrive after finishing has begun are dropped, so no rows or views are
        // touched.
        if (isFinishing()) {
            return;
        }
        switch (event.id) {
            case 306:
            case 308:
                // Both ids carry a SparseArray of user info keyed by user id.
                updateUserInfo((SparseArray) event.payloadI);
                break;
            case 307:
                // A non-retry event with a list replaces every row and hides the empty view; a
                // retry event or a null payload falls through to clearing the rows and showing the
                // empty view.
                if (!event.retry && event.payloadI != null) {
                    displayedUsers.clear();
                    // allUsers is left untouched here; it takes its copy only on a search edit
                    // while it is empty.
                    displayedUsers.addAll((ArrayList) event.payloadI);
                    emptyView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    break;
                }
                displayedUsers.clear();
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                return;
        }
    }

    private void onSearchTextChanged(Object searchObj) {
        // With no rows in either list, typing has no effect.
        if (displayedUsers.size() != 0 || allUsers.size() != 0) {
            String keyword = (String) searchObj;
            int strLen = keyword == null ? 0 : keyword.length();
            // keep the full list so that clearing the search can restore it
            if (allUsers.size() == 0) {
                allUsers.addAll(displayedUsers);
            }
            if (strLen > 0) {
                // Filtering walks allUsers, not the rows on screen, so both narrowing and widening
                // a keyword work from the full list. Example: rows Ann (uid 5123) and Bob (uid 77)
                // with keyword "5" keep only Ann; erasing the keyword restores both.
                ArrayList resultList = new ArrayList();
                Iterator iterator = allUsers.iterator();
                while (iterator.hasNext()) {
                    UserBase userBase = (UserBase) ((UserFlags) iterator.next());
                    UserInfo2 userInfo = userBase.userInfo;
                    if (userInfo != null && matchesUser(keyword, userInfo)) {
                        resultList.add(userBase);
                    }
                }
                // With no match the rows are emptied, but the adapter's highlight keyword is left
                // as it was.
                if (resultList.size() > 0) {
                    adapter.setKeyword(keyword);
                    displayedUsers.clear();
                    displayedUsers.addAll(resultList);
                    adapter.notifyDataSetChanged();
                } else {
                    displayedUsers.clear();
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty or null keyword clears the highlight and shows the full copy again.
                adapter.setKeyword(null);
                displayedUsers.clear();
                displayedUsers.addAll(allUsers);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateUserInfo(SparseArray<UserInfo2> userInfos) {
        // Only rows whose userId is a key in the array get new info, each refreshed with its own
        // notifyItemChanged; other rows keep their current info.
        int size = displayedUsers.size();
        for (int i = 0; i < size; i++) {
            UserFlags bean = displayedUsers.get(i);
            UserInfo2 userInfo = userInfos.get(bean.userId);
            if (userInfo != null) {
                bean.userInfo = userInfo;
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void initContentLayout() {
        ViewGroup contentLayout = findViewById(R.id.lyContent);
        // In sheet mode the toolbar background is set to 0, a tap on the space view closes the
        // screen, and the content panel is 500dp tall with a 15dp rounded background.
        if (showDialog) {
            setToolbarBackgroundColor(0);
            findViewById(R.id.space).setOnClickListener(v -> onCloseClick(v));

            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height = ScreenUtil.dipToPx(500);
            contentLayout.setLayoutParams(params);
            BackgroundBuilder.forView(contentLayout).withColor(App.resolveColor(R.color.bg_color),
                    ScreenUtil.dipToPx(15)).setCornerRadii2(ScreenUtil.dipToPx(15), ScreenUtil.dipToPx(15), 0, 0);
        } else {
            contentLayout.setBackgroundColor(App.resolveColor(R.color.bg_color));
        }
    }
}
