/*
 * Shows a paged fans or followed-users list and keeps its follow state in step with relation
 * events. onCreateView registers for the event ids of the list type and starts the first request.
 * The full result, delivered by event 301 or 303, is stored in fullList. Later page events copy
 * twenty-row slices into displayList, which the adapter renders, and fill in user info.
 * Follow-button taps start follow requests or open an unfollow confirmation, and follow, unfollow
 * and reload events update rows by position or by user id.
 */
package com.fensalin.singlite.function.mine.contacts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.bean.user.UserFlags;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.mine.MineActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.billing.RelationManager;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.lucky.CounterHolder;
import app.party.loader.SeatListLoader;
import app.util.ActivityStack;
import app.util.ResourceProvider;
import app.util.ThreadPools;

import dialog.LoadingDialog;
import dialog.TextTipDialog;

import download2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import app.ktx.DialogKt;

import org.json.JSONObject;

import ui.callback.Action;

public class FansListFragment extends BasicFragment implements FansListAdapter.OnItemClickListener, EventDispatcher.EventListener,
        FansListAdapter.OnFocusClickListener, Action, View.OnClickListener, ScreenAutoTracker {

    private static final String EXTRA_QUERY_TYPE = "extra_query_type";
    private static final String EXTRA_LIST_TYPE = "extra_btn_type";

    /**
     * The defaults hold until setArguments overwrites them. Every branch tests only for 2, so any
     * other value acts as the followed list.
     */
    private int queryType = 2;//2:粉丝列表 1:关注列表
    /**
     * Only value 1 lets onFocusClick act; it is also passed to the adapter as its mode.
     */
    private int btnType = 1;

    /**
     * Set by onFocusClick and read by unfollowSelected when the dialog calls back, so it holds the
     * row being unfollowed.
     */
    private int selectedPosition;

    private RecyclerView recyclerView;
    private View rootView;
    private NoDataView2 noDataView;
    private LoadingDialog progressDialog;

    /**
     * The page to load next: 0 from onCreateView, advanced by perform, and reset to 0 by event
     * 305.
     */
    private int pageIndex;
    private FansListAdapter adapter;
    //数据源
    private ArrayList<UserFlags> fullList;//完整结果集
    /**
     * A prefix of fullList revealed page by page. It is the list the adapter holds, so indices
     * match between the two lists.
     */
    private ArrayList<UserFlags> displayList;//显示结果集

    /**
     * The cached unfollow confirmation, created on first use and dropped by dismissLoadingDialog.
     */
    private TextTipDialog loadingDialog;

    @Override
    public String getScreenUrl() {
        // The analytics screen name is chosen by list type.
        String screenUrl;
        if (queryType == 2) {
            screenUrl = "粉丝-页面";
        } else {
            screenUrl = "关注-页面";
        }
        return screenUrl;
    }

    @Override
    public JSONObject getTrackProperties() {
        return null;
    }

    private TextTipDialog createLoadingDialog(Context context) {
        // unfollowSelected is the dialog's callback; the dialog is kept so later taps reuse it.
        loadingDialog = DialogKt.showUnfocusDialog(context, this::unfollowSelected);
        return loadingDialog;
    }

    private Unit unfollowSelected() {
        // Uses the row saved by the last onFocusClick.
        UserFlags item = displayList.get(selectedPosition);
        // The request code differs by list type and matches the two unfollow event ids that
        // onEvent handles; the position is passed along with it.
        if (queryType == 2) {
            CounterHolder.setValue(2);
            RelationManager.getInstance().unfocusAsync(item.userId, 3201, selectedPosition, null);
        } else {
            CounterHolder.setValue(3);
            RelationManager.getInstance().unfocusAsync(item.userId, 3202, selectedPosition, null);
        }
        // Returns null as the Unit result the Kotlin callback expects.
        return null;
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so the next showLoadingDialog builds a fresh dialog.
            loadingDialog = null;
        }
    }

    private void initViews() {
        // Needs rootView already inflated; both lists start empty here.
        progressDialog = new LoadingDialog(getContext());
        fullList = new ArrayList<>();
        displayList = new ArrayList<>();
        noDataView = rootView.findViewById(R.id.activity_fans_list_emptyview);
        noDataView.setBackgroundImg(R.drawable.comm_none_default_img_people);
        noDataView.setOnClickListener(this);
        if (queryType == 2) {
            noDataView.setNoDataText(ResourceProvider.getInstance().getString(R.string.no_fans_tip));//设置空界面文案
        } else {
            noDataView.setNoDataText(ResourceProvider.getInstance().getString(R.string.no_focus_user_tip));//设置空界面文案
        }


        // The adapter wraps displayList itself, and btnType doubles as its mode. This fragment
        // also serves as its item, button and load-more listener.
        adapter = new FansListAdapter(displayList, btnType);
        adapter.setItemClickListener(this);
        adapter.setFocusClickListener(this);
        adapter.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView = rootView.findViewById(R.id.activity_fans_list_ptr_recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 拼接下一个一页数据，并显示出来
     */
    private void appendPage(SparseArray<UserInfo2> data, int pageNo) {
        if (fullList.size() == 0) {
            return;
        }
        // Worked example with 45 users: page 0 adds rows 0-19 and page 1 adds rows 20-39. Page 2
        // computes 40 to 60, which is clamped to 45, so it adds five rows and makes displayList as
        // long as fullList, which stops load-more.
        int beginIndex = pageNo * 20;
        int endIndex = beginIndex + 20;
        int size = fullList.size();

        if (endIndex >= size) {
            endIndex = size;
        }
        // A page past the end, such as page 3 of 45 (60 > 45), adds nothing.
        if (beginIndex > endIndex) {
            return;
        }
        // subList is a view; addAll copies its elements into displayList.
        List<UserFlags> subList = fullList.subList(beginIndex, endIndex);
        this.displayList.addAll(subList);//显示下一页的数据
        if (displayList.size() == fullList.size()) {
            adapter.setHasMore(false);
        }
        adapter.notifyDataSetChanged();//刷新显示

        int displaySize = displayList.size();
        endIndex = endIndex >= displaySize ? displaySize : endIndex;//防越界保护

        UserFlags userFlags;
        UserInfo2 userInfo2;
        // Indices into displayList equal those into fullList only while pages are appended in
        // order from 0. Each row gets the user info keyed by its userId in the page map and is
        // redrawn if that info is found.
        for (int i = beginIndex; i < endIndex && i >= 0 && i < displaySize; i++) {
            userFlags = this.displayList.get(i);
            userInfo2 = data.get(userFlags.userId);
            if (userInfo2 != null) {
                userFlags.userInfo = userInfo2;
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 粉丝关注事件中，使用payloadJ传输userId，payloadI传输粉丝人数，整型
     *
     * @param event  粉丝关注事件
     * @param result 关注状态：true表示关注事件，false表示取关事件
     */
    private void updateFollowState(EventDispatcher.Event event, boolean result) {
        // The event carries a user id rather than a position, so every displayed row is checked
        // and each match is updated.
        int i = 0;
        UserFlags userFlags;
        for (int displaySize = displayList.size(); i < displaySize; i++) {
            userFlags = displayList.get(i);
            if (userFlags.userId == (Integer) event.payloadJ) {//是要更新状态的人
                userFlags.isMuted = result;
                // In the fans list a follow back makes the relation mutual, so isActive mirrors
                // the new state.
                if (queryType == 2) {
                    userFlags.isActive = result;
                }
                if (userFlags.userInfo != null) {
                    userFlags.userInfo.fansNum = (Integer) event.payloadI;
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            createLoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @Override
    public void onFocusClick(View view, int position) {
        // Saved for unfollowSelected, which runs later from the dialog.
        this.selectedPosition = position;
        UserFlags userFlags = displayList.get(position);
        // Other button types ignore taps.
        if (btnType == 1) {
            if (userFlags.isMuted) {//已关注，弹出取关确认
                showLoadingDialog();
                if (queryType == 1) {
                    ReportUtil.trackViewClick(view, "关注-点击取关");
                }
            } else {
                if (queryType == 2) {
                    // 3101 and 3102 are the follow codes matching the follow events in onEvent;
                    // the position is passed so that the result can update this row.
                    RelationManager.getInstance().focusAsync(userFlags.userId, 3101, position, null);
                    ReportUtil.trackViewClick(view, "粉丝-点击关注");
                } else {//查看关注列表
                    RelationManager.getInstance().focusAsync(userFlags.userId, 3102, position, null);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens MineActivity for the tapped row's userId.
        ActivityStack.startSafely(requireContext(), MineActivity.newIntent(view.getContext(), displayList.get(position).userId));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Repeats the same request that onCreateView makes for this list type.
        if (view.getId() == R.id.no_data_root_layout) {//加载失败界面，重新加载
            noDataView.hide();
            progressDialog.show();
            if (queryType == 2) {
                RelationManager.getInstance().requestListType(2);
            } else {
                ThreadPools.getInstance().executeLong(new SeatListLoader(pageIndex, 1));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fans_list, container, false);
        // Paging restarts at 0 each time the view is created.
        pageIndex = 0;
        initViews();
        if (queryType == 2) {
            // The ids this list reacts to in onEvent; the followed list registers its own set,
            // which lacks 305.
            int[] eventFans = {303, 304, 3101, 3201, 3103, 3203, 3105, 305};
            EventDispatcher.getInstance().register(this, eventFans);//注册所有监听的事件
            // When offline, no request is made and the empty view shows the load-failure state;
            // tapping it retries through onClick.
            if (NetworkUtils.isNetworkConnected()) {
                progressDialog.show();
                RelationManager.getInstance().requestListType(2);
            } else {
                TipToast.showMessage(App.getContext(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));//网络不可用
                noDataView.showLoadFail();//显示加载失败的界面
            }
        } else {//查看关注
            int[] eventFollows = {301, 302, 3102, 3202, 3103, 3203, 3105};
            EventDispatcher.getInstance().register(this, eventFollows);
            if (NetworkUtils.isNetworkConnected()) {
                progressDialog.show();
                ThreadPools.getInstance().executeLong(new SeatListLoader(pageIndex, 1));
            } else {
                TipToast.showMessage(App.getContext(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));//网络不可用
                noDataView.showLoadFail();//显示加载失败的界面
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView, so no events reach a fragment whose views
        // are gone; both dialogs are closed as well.
        EventDispatcher.getInstance().unregister(this);
        dismissLoadingDialog();
        progressDialog.dismiss();
    }

    @Override
    public void perform() {//加载更多
        // Advances before requesting, so the first load-more asks for page 1.
        pageIndex++;
        ThreadPools.getInstance().executeLong(new SeatListLoader(pageIndex, queryType));
    }

    /**
     * 处理列表加载、关注与取关事件
     */
    @Override
    public void onEvent(EventDispatcher.Event event) {
        Activity activity = getActivity();
        // Events may arrive after the host is gone, and nothing is touched then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        UserFlags userFlags;
        int eventId = event.id;
        switch (eventId) {
            case 301:
            case 303://请求获取完整列表
                // Without ignoreResult the request is handled as failed: the list is emptied, and
                // the retry or network flag picks which empty view to show.
                if (!event.ignoreResult) {
                    progressDialog.dismiss();
                    displayList.clear();
                    adapter.notifyDataSetChanged();
                    if (event.retry) {
                        noDataView.showDefaultEmpty();//缺省空界面
                    } else if (event.netInvalid) {
                        noDataView.showLoadFail();//显示加载失败的界面
                    }
                    break;
                }
                noDataView.hide();
                displayList.clear();
                adapter.notifyDataSetChanged();
                fullList.clear();//新请求，要先清空列表结果集
                // Only the full set is stored here; rows appear when page events 302 or 304 call
                // appendPage.
                fullList.addAll((ArrayList<UserFlags>) event.payloadI);
                break;
            case 302:
            case 304://请求下一页数据
                progressDialog.dismiss();
                // payloadI holds user info keyed by user id, and payloadJ holds the page number.
                appendPage((SparseArray<UserInfo2>) event.payloadI, (Integer) event.payloadJ);
                break;
            case 305:
                // Without ignoreResult, only the progress dialog and, when offline, the failure
                // view are handled.
                if (!event.ignoreResult) {
                    progressDialog.dismiss();
                    if (event.netInvalid) {
                        noDataView.showLoadFail();//显示加载失败的界面
                    }
                    break;
                }
                pageIndex = 0;//重新加载整个列表，页号重置
                // 305 is registered only for the fans list, hence the fixed type 2.
                ThreadPools.getInstance().executeLong(new SeatListLoader(pageIndex, 2));
                break;
            case 3101:
            case 3102://关注
                if (event.isFailed()) {
                    break;
                }
                if (event.ignoreResult) {//payloadG中保存的是点击item的position
                    // Bounds are checked because the list may have been cleared or refreshed since
                    // the tap.
                    int position = (Integer) event.payloadG;
                    int size = displayList.size();
                    if (size > position && position >= 0) {
                        userFlags = displayList.get(position);
                        userFlags.isMuted = true;
                        if (queryType == 2) {
                            userFlags.isActive = true;
                        }
                        if (userFlags.userInfo != null) {
                            userFlags.userInfo.fansNum = (Integer) event.payloadI;
                        }
                        adapter.notifyItemChanged(position);
                    }
                }
                break;
            case 3103:
            case 3105:
                // Follow events carrying a user id update every matching row through
                // updateFollowState.
                if (event.ignoreResult) {
                    updateFollowState(event, true);
                }
                break;
            case 3201:
            case 3202://取消关注
                if (event.isFailed()) {
                    break;
                }
                if (event.ignoreResult) {
                    int position = (Integer) event.payloadG;
                    int size = displayList.size();
                    if (size > position && position >= 0) {
                        userFlags = displayList.get(position);
                        userFlags.isMuted = false;
                        if (queryType == 2) {
                            userFlags.isActive = false;
                        }
                        if (userFlags.userInfo != null) {
                            userFlags.userInfo.fansNum = (Integer) event.payloadI;
                        }
                    }
                    adapter.notifyItemChanged((int) event.payloadG);
                } else {
                    // On this branch payloadI is a message string, shown as a toast.
                    TipToast.showMessage(activity, (String) event.payloadI);
                }
                break;
            case 3203:
                // The unfollow counterpart of 3103/3105; on the other branch payloadI is a message
                // to show.
                if (event.ignoreResult) {
                    updateFollowState(event, false);
                } else {
                    TipToast.showMessage(activity, (String) event.payloadI);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setArguments(Bundle args) {
        // Reading the values here means queryType and btnType are already set when onCreateView
        // builds views and registers events. A null bundle keeps the defaults.
        super.setArguments(args);
        if (args != null) {
            queryType = args.getInt(EXTRA_QUERY_TYPE, 2);
            btnType = args.getInt(EXTRA_LIST_TYPE, 1);
        }
    }
}
