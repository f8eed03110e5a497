/*
 * Shows the user's friends as a paged list with a search box, driven by events from the shared
 * EventDispatcher rather than by direct callbacks. Loading starts in refreshList, which asks
 * RelationManager for list type 3. Event 307 delivers the full friend list into friendList, 310
 * can start a SeatListLoader for the current page, and 308 delivers per-user info that
 * applyRelations merges into the visible rows. Typing a keyword switches to server search, whose
 * pages arrive as event 311, while clearing the keyword restores the cached unfiltered page. users
 * is the list the adapter renders, so every path changes it in place and then notifies the
 * adapter.
 */
package com.fensalin.singlite.function.search.ui.users;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserBase;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.SpecialEditTextLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.eventbus.EventDispatcher;

import app.party.adapter.FriendListAdapter;

import app.util.ThreadPools;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.EditTextUtils;

import ui.callback.IndexRangeListener;

import app.party.loader.SeatListLoader;

import download2.NetworkUtils;

import app.navigation.NavUiHelper;

import app.billing.RelationManager;

import app.diagnostics.ReportUtil;

import ui.callback.Action;

import dialog.TextTipDialog;

public class ContactsFriendsFragment extends Fragment implements
        EventDispatcher.EventListener, IndexRangeListener, Action {

    private View rootView;
    private NoDataView2 emptyView;
    private LoadingDialogView loadingView;
    private TextTipDialog dialog;
    private FriendListAdapter adapter;
    private SpecialEditTextLayout searchLayout;
    /**
     * The list handed to FriendListAdapter; while the view is live it is changed in place rather
     * than reassigned, so the adapter keeps rendering the same instance.
     */
    private ArrayList<UserBase> users = new ArrayList<>();
    /**
     * Snapshot of users taken at the end of each applyRelations; it restores the list when the
     * keyword is cleared, and refreshList skips any request while it is non-empty.
     */
    private ArrayList<UserBase> cachedUsers = new ArrayList<>();
    /**
     * Full friend list from event 307; users holds a prefix of it, so comparing their sizes gives
     * hasMore.
     */
    private ArrayList<UserBase> friendList = new ArrayList<>();
    /**
     * Zero-based friend page shown so far, advanced by perform when no keyword is set; each page
     * is 20 entries.
     */
    private int pageIndex;
    /**
     * Start offset of the current search page, reset to 0 on every keyword change and advanced by
     * 20 for each load-more.
     */
    private int searchOffset;
    private String keyword = "";

    /**
     * True while search is on its first page, which decides whether results replace users or are
     * appended to it.
     */
    private boolean isFirstPage() {
        return searchOffset == 0;
    }

    private void initViews() {
        initSearchLayout();
        emptyView = rootView.findViewById(R.ViewIds.emptyview);
        emptyView.setBackgroundImg(R.drawable.comm_none_default_img_people);
        emptyView.setNoDataText(R.string.no_friends);
        // Tapping the empty view acts as a retry; loadingView is assigned just below, before any
        // click can arrive.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                emptyView.hide();
                loadingView.show();
                refreshList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        loadingView = rootView.findViewById(R.ViewIds.loading_view);

        adapter = new FriendListAdapter(users, this);
        adapter.setPresenter(this);
        RecyclerView recyclerView = rootView.findViewById(R.ViewIds.listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Adds a 6dp gap under every row, rounded up to whole pixels.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View child, RecyclerView rv, RecyclerView.State state) {
                super.getItemOffsets(rect, child, rv, state);
                rect.bottom = ScreenUtil.dipToPxCeil(6.0F);
            }
        });
    }

    private void initSearchLayout() {
        searchLayout = rootView.findViewById(R.ViewIds.include_search_user_layout);
        searchLayout.setHint(ResourceProvider.getInstance().getString(R.string.input_uid_nick_to_search));
        searchLayout.setOnChangeCallback(searchText -> onSearchTextChanged(searchText));
    }

    /**
     * An empty keyword restores the cached friend page locally without a request; any other
     * keyword starts a new search from offset 0, and its results come back as event 311.
     */
    private void onSearchTextChanged(Object keywordObj) {
        keyword = (String) keywordObj;
        searchOffset = 0;
        if (TextUtils.isEmpty(keyword)) {
            users.clear();
            users.addAll(cachedUsers);
            // For example, with 20 cached users and 45 friends, hasMore is true, so the adapter
            // keeps offering more.
            boolean hasMore = users.size() < friendList.size();
            adapter.setHasMore(hasMore);
            adapter.setHasMore(hasMore);
            adapter.setKeyword(null);
            adapter.notifyDataSetChanged();
            emptyView.hide();
        } else {
            RelationManager.getInstance().searchFriends(keyword, searchOffset, searchOffset + 20);
        }
    }


    /**
     * With a cached page nothing is requested and only the spinner is hidden; otherwise the friend
     * list is requested when online, and offline the empty view is shown instead.
     */
    private void refreshList() {
        if (cachedUsers.size() > 0) {
            if (loadingView != null) {
                loadingView.hide();
            }
        } else if (NetworkUtils.isNetworkConnected()) {
            RelationManager.getInstance().requestListType(3);
        } else {
            if (loadingView != null) {
                loadingView.hide();
            }
            if (emptyView != null) {
                emptyView.showDefaultEmpty();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for the four event ids handled in onEvent; the subscription lasts until
        // onDestroy.
        EventDispatcher.getInstance().register(this, 308, 307, 310, 311);
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and returned again if the view is recreated, so the views
        // found in initViews stay bound to it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_contacts_friends, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
        if (loadingView != null) {
            loadingView.hide();
            loadingView = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // After this, users is null; onStart, setUserVisibleHint and case 307 test for that.
        if (users != null) {
            users.clear();
            users = null;
        }
        if (cachedUsers != null) {
            cachedUsers.clear();
            cachedUsers = null;
        }
        if (friendList != null) {
            friendList.clear();
            friendList = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the spinner only when nothing is displayed yet; refreshList then hides it at once
        // if a cached page exists.
        if (users == null || users.size() == 0) {
            if (loadingView != null) {
                loadingView.show();
            }
        }
        refreshList();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingView != null) {
            loadingView.hide();
        }
        EditTextUtils.hideKeyboard(searchLayout);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onRangeChanged(int resID, int index) {
        // Indexes past the end of users, and users with no merged info, are ignored; a row tap
        // opens the profile and the action button opens a chat.
        if (index >= users.size()) {
            return;
        }

        UserInfo2 userInfo = users.get(index).userInfo;
        if (userInfo == null) {
            return;
        }

        if (resID == R.ViewIds.user_item_layout) {
            NavUiHelper.openMine(userInfo.uid);

        } else if (resID == R.ViewIds.user_item_action_tv) {
            NavUiHelper.openChatWithName(userInfo.uid, userInfo.nick);
        }
    }

    @Override
    public void perform() {
        if (TextUtils.isEmpty(keyword)) {
            pageIndex++;
            ThreadPools.getInstance().executeLong(new SeatListLoader(pageIndex, 3));
        } else {
            searchOffset += 20;
            RelationManager.getInstance().searchFriends(keyword, searchOffset, 20);
        }
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        switch (event.id) {
            case 307:
                if (users == null) {
                    users = new ArrayList<>();
                }

                // retry marks a failed load: the list is emptied and the empty view is shown.
                if (event.retry) {
                    if (loadingView != null) {
                        loadingView.hide();
                    }
                    users.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.showDefaultEmpty();

                } else {
                    // On success the full list replaces friendList, but users stays empty until
                    // applyRelations copies a page of it in.
                    users.clear();
                    friendList.clear();
                    if (event.payloadI != null) {
                        ArrayList<UserBase> list = (ArrayList<UserBase>) event.payloadI;
                        friendList.addAll(list);
                        adapter.notifyDataSetChanged();
                        emptyView.hide();

                    } else {
                        // A null payload shows the empty view only when the event flags an invalid
                        // network.
                        if (event.netInvalid) {
                            if (loadingView != null) {
                                loadingView.hide();
                            }
                            emptyView.showDefaultEmpty();
                        }
                    }
                }
                break;

            case 310:
                // When ignoreResult is set, the page at pageIndex is loaded; otherwise the load
                // ends with the empty view.
                if (event.ignoreResult) {
                    ThreadPools.getInstance().executeLong(new SeatListLoader(pageIndex, 3));
                } else {
                    if (loadingView != null) {
                        loadingView.hide();
                    }
                    emptyView.showDefaultEmpty();
                }
                break;

            case 308:
                if (loadingView != null) {
                    loadingView.hide();
                }
                // The payload maps user ids to UserInfo2, since applyRelations looks entries up by
                // userBase.userId.
                SparseArray<UserInfo2> userInfos = (SparseArray<UserInfo2>) event.payloadI;
                applyRelations(userInfos);
                break;

            case 311:
                String key = (String) event.result;
                // Results for a keyword that has since changed are dropped, so a slow reply cannot
                // overwrite the current search.
                if (!key.equals(keyword)) {
                    return;
                }
                if (loadingView != null) {
                    loadingView.hide();
                }

                if (event.ignoreResult) {
                    ArrayList<UserBase> list = (ArrayList<UserBase>) event.payloadI;
                    // The count is read before showSearchResult, which clears list after copying
                    // it.
                    int resultCount = list.size();
                    showSearchResult(list, key);
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("search_result", "" + resultCount);
                    properties.put("$screen_name", "好友页-搜索好友结果");
                    ReportUtil.trackScreen(properties);
                } else {
                    // On a failed search, the first page clears the list and shows the empty view;
                    // later pages only clear the adapter's items.
                    if (isFirstPage()) {
                        users.clear();
                        emptyView.showDefaultEmpty();
                    } else {
                        adapter.clearItems();
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Ignored while searching, so search results are not overwritten. users becomes friendList[0,
     * end), and only the newest page start..end-1 gets info attached. Example: pageIndex 1 with 45
     * friends gives start 20 and end 40; users gets 40 entries, rows 20 to 39 take info, and
     * hasMore is 40 < 45, true. If start is at or past end, the loop does nothing.
     */
    private void applyRelations(SparseArray<UserInfo2> userInfos) {
        if (!TextUtils.isEmpty(keyword)) {
            return;
        }

        int start = pageIndex * 20;
        int friendsSize = friendList.size();
        int end = Math.min(start + 20, friendsSize);

        List<UserBase> sublist = friendList.subList(0, end);
        users.clear();
        users.addAll(sublist);

        while (start < end) {
            UserBase userBase = users.get(start);
            UserInfo2 userInfo = userInfos.get(userBase.userId);
            if (userInfo != null) {
                userBase.userInfo = userInfo;
            }
            start++;
        }

        boolean hasMore = users.size() < friendsSize;
        adapter.setHasMore(hasMore);
        adapter.setHasMore(hasMore);
        adapter.notifyDataSetChanged();

        // The merged page becomes the cache that onSearchTextChanged and refreshList fall back on.
        cachedUsers.clear();
        cachedUsers.addAll(users);
    }

    private void showSearchResult(ArrayList<UserBase> list, String keyword) {
        // A full page of 20 or more is taken to mean more results may follow.
        boolean hasMore = list.size() >= 20;
        adapter.setHasMore(hasMore);
        adapter.setHasMore(hasMore);
        // The first page replaces users and later pages append to it; an empty first page shows a
        // not-found message, while an empty later page leaves the list as it is.
        if (list.size() > 0) {
            adapter.setKeyword(keyword);
            if (isFirstPage()) {
                users.clear();
                emptyView.hide();
            }
            users.addAll(list);

        } else {
            if (isFirstPage()) {
                users.clear();
                emptyView.setNoDataText(R.string.cant_find_friend);
                emptyView.showDefaultEmpty();
            }
        }

        adapter.notifyDataSetChanged();
        // Clears the caller's list once its items are in users.
        list.clear();
    }


    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When visible, this runs the same start-up as onStart; when hidden, it hides the spinner
        // and the keyboard.
        if (isVisibleToUser) {
            if (users == null || users.size() == 0) {
                if (loadingView != null) {
                    loadingView.show();
                }
            }
            refreshList();

        } else {
            if (loadingView != null) {
                loadingView.hide();
            }
            EditTextUtils.hideKeyboard(searchLayout);
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
