/*
 * Lists blacklisted user ids in pages of 20, filtered by an optional search keyword, using
 * RelationManager requests whose results come back as dispatcher events. onCreate asks for the
 * first page. The adapter's load-more callback, perform(), asks for the next page and uses the
 * current list size as the offset. A keyword change clears the list and restarts at offset 0.
 * Event 309 appends a page and event 3302 removes one id, and after either the screen switches
 * between the list and an empty state whose text depends on whether a keyword is set.
 */
package com.fensalin.singlite.function.setting.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.RelationManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.SpecialEditTextLayout;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.util.ResourceProvider;

import ui.callback.Action;

import analytics.ToolbarHelper;

import app.eventbus.EventDispatcher;

import blacklist.BlackListAdapter;

public class BlackListActivity extends BasicActivity
        implements EventDispatcher.EventListener, Action {
    /**
     * Load-more callback. The offset equals the number of ids already held, so with 40 loaded the
     * next request starts at 40 and asks for 20 more.
     */
    @Override
    public void perform() {
        RelationManager.getInstance().searchBlackList(searchKeyword, this.blackUids.size(), pageSize);
    }

    private NoDataView2 noDataView;
    private SpecialEditTextLayout searchEdit;
    private ArrayList<Integer> blackUids;
    private String searchKeyword;
    private final int pageSize = 20;

    private void initSearchView() {
        // Tapping the empty-state view only hides the keyboard.
        this.noDataView.setOnClickListener(this::onSearchClick);
        this.searchEdit = findViewById(R.id.editText);
        this.searchEdit.setOnChangeCallback(this::onKeywordChanged);
        this.searchEdit.setFocusLossCallback(this::onFocusLost);
        this.searchEdit.setHint(ResourceProvider.getInstance().getString(R.string.input_uid_nick_to_search));
    }

    @SensorsDataInstrumented
    private void onSearchClick(final View v) {
        hideKeyboard();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 搜索框键盘消失
     */
    private void onFocusLost(Object uid) {
        hideKeyboard();
    }

    /**
     * Clearing before the request keeps rows from the old keyword out of the new results, which
     * arrive through event 309 and are appended.
     */
    private void onKeywordChanged(Object uid) {
        this.searchKeyword = (String) uid;
        if (this.blackUids != null) this.blackUids.clear();
        this.adapter.notifyDataSetChanged();
        RelationManager.getInstance().searchBlackList(this.searchKeyword, 0, pageSize);
    }

    private BlackListAdapter adapter;
    private RecyclerView recyclerView;

    // 搜索框键盘消失
    private void hideKeyboard() {
        // When nothing has focus, a throwaway view supplies the window token passed to
        // hideSoftInputFromWindow.
        InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        View focusedView = getCurrentFocus();
        if (focusedView == null)
            focusedView = new View(this);
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        noDataView.hide();
        this.searchEdit.setVisibility(View.VISIBLE);
    }

    /**
     * 没有黑名单时的文字
     */
    private void updateEmptyState() {
        // The list is hidden in both branches. Only the search box visibility and the empty text
        // depend on the keyword.
        recyclerView.setVisibility(View.GONE);
        // 如果搜索词为空
        if (TextUtils.isEmpty(searchKeyword)) {
            this.searchEdit.setVisibility(View.GONE);
            this.noDataView.setNoDataText(App.getLocalizedString(R.string.black_list_no_data));
        }
        // 如果搜索词不为空
        else {
            this.searchEdit.setVisibility(View.VISIBLE);
            this.noDataView.setNoDataText(App.getLocalizedString(R.string.search_no_data));
        }
        noDataView.showDefaultEmpty();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_black_list);
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.black_list, this.clickListener);
        // Registers for events 3302 and 309 before the first search is sent at the end of
        // onCreate.
        EventDispatcher.getInstance().register(this, 3302, 309);
        // The id list is created before the adapter, which is constructed with it and redrawn
        // through notifyDataSetChanged after each change.
        this.blackUids = new ArrayList<>();
        this.adapter = new BlackListAdapter(this, this.blackUids);
        this.adapter.setLoadMoreEnabled(true);
        this.adapter.setOnLoadMoreListener(this);
        this.recyclerView = findViewById(R.id.recyclerview);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must be found before initSearchView, which attaches a click listener to this view.
        this.noDataView = findViewById(R.id.nodata);
        this.noDataView.setNoDataText(R.string.black_list_no_data);
        this.initSearchView();
        // searchKeyword is still null on this first request.
        RelationManager.getInstance().searchBlackList(this.searchKeyword, 0, pageSize);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (event == null)
            return;
        switch (event.id) {
            case 3302:
                int uid = (Integer) event.payloadG;
                // Integer.valueOf selects remove(Object), so the matching id is removed rather
                // than the element at index uid.
                this.blackUids.remove(Integer.valueOf(uid));
                this.adapter.notifyDataSetChanged();
                if (this.blackUids.isEmpty())
                    updateEmptyState();
                else
                    showList();
                TipToast.showText(this.getApplicationContext(), R.string.remove_black_success);
                return;
            case 309:
                ArrayList<Integer> uids = (ArrayList<Integer>) event.payloadG;
                if (uids == null)
                    uids = new ArrayList<>();
                // The empty state appears only when the reply and the held list are both empty. An
                // empty later page goes to the else branch, where size 0 turns load-more off and
                // the list stays.
                if (uids.isEmpty() && this.blackUids.isEmpty()) {
                    this.adapter.setLoadMoreEnabled(false);
                    updateEmptyState();
                } else {
                    // A page shorter than 20 is the last one, so load-more stops; a full page keeps
                    // it on.
                    this.adapter.setLoadMoreEnabled(uids.size() >= pageSize);
                    showList();
                    this.blackUids.addAll(uids);
                    this.adapter.notifyDataSetChanged();
                }
        }
    }


}
