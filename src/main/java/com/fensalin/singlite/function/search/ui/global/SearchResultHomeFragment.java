/*
 * Lazily loaded fragment that shows a mixed search result list as stacked sections. setResults
 * stores a JSONArray of typed sections. Rendering turns each non-empty section of type 2, 10 or 11
 * into a SearchResultView appended to a container. If the view does not exist yet, rendering waits
 * until onCreateView inflates it. A delayed check then switches between the no-data view and the
 * bottom text. The dataPending and isVisibleToUser flags make the return analytics fire at most
 * once per result set, and only while the page is visible; "more" clicks from the section views
 * are forwarded to the listener given in setMoreClickListener.
 */
package com.fensalin.singlite.function.search.ui.global;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.function.search.view.SearchResultView;

import home.ConfigGame;
import home.HomeRoom;

import java.util.ArrayList;
import java.util.List;

import app.accompany.AccompanyDownloadStateHelper;
import app.provider.HomeRepository;
import app.search2.SearchAnalytics;
import app.search2.SearchTabs;
import app.util.LogUtil;
import app.image3.ViewUtils;
import ui.callback.ValueListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultHomeFragment extends BasicLazyLoadFragment implements ValueListener {
    private View rootView;
    private LinearLayout listContainer;
    private NoDataView2 noDataView;
    private HSingTextXView bottomTextView;
    /**
     * Reset on each render and raised for every rendered section whose type SearchTabs reports as
     * a valid tab.
     */
    private int visibleSectionCount;
    private boolean hasMore;
    /**
     * Set by setResults and cleared once trackSearchExposure logs, so logReturn fires at most once
     * per result set.
     */
    private boolean dataPending = false;
    private ValueListener moreClickListener;
    private JSONArray pendingData;
    private boolean isVisibleToUser = false;
    /**
     * True from setResults until the next render, so results that arrive before the view exists
     * are rendered by onCreateView.
     */
    private boolean needsRender;
    private AccompanyDownloadStateHelper loadingHelper = new AccompanyDownloadStateHelper(false);

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        isVisibleToUser = visible;
        trackSearchExposure();
    }

    @Override
    public void onDestroy() {
        // Cancels the loading helper, then resets and removes every section view.
        super.onDestroy();
        loadingHelper.cancel();
        release();
    }

    public void setMoreClickListener(ValueListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * When listContainer is still null the view has not been created, so only the flags and data
     * are stored and onCreateView renders them later.
     */
    public void setResults(JSONArray jsonArray, boolean hasMore) {
        dataPending = true;
        pendingData = jsonArray;
        this.hasMore = hasMore;
        needsRender = true;

        if (listContainer != null) {
            renderResults();
        }
    }

    private void renderResults() {
        // Clearing first makes a new result set replace the old sections instead of stacking under
        // them.
        release();
        renderSections();
        needsRender = false;
        scheduleEmptyCheck();
        trackSearchExposure();
    }

    private void renderSections() {
        // Each element needs a "type" and a "data" array. optInt gives 0 for a missing type, which
        // falls to default and is skipped. A missing data array throws, and only that element is
        // dropped while later ones still render. For example,
        // [{type:2,data:[u]},{type:5,data:[x]}] renders one user section and counts nothing for
        // type 5.
        visibleSectionCount = 0;
        for (int i = 0; i < pendingData.length(); i++) {
            try {
                JSONObject item = pendingData.getJSONObject(i);
                int type = item.optInt("type");
                JSONArray data = item.getJSONArray("data");
                if (data.length() == 0) continue;

                switch (type) {
                    case 2: addSection2(data); break;
                    case 11: addSection11(data); break;
                    case 10: addSection10(data); break;
                    // continue skips the counting below, so unknown types never reach
                    // visibleSectionCount.
                    default: continue;
                }
                if (SearchTabs.Companion.isValidTab(type)) visibleSectionCount++;
            } catch (Exception e) {
                LogUtil.error("GlobalSearch", e.getMessage());
            }
        }
    }

    private void addSection11(JSONArray data) {
        // Gson maps the raw array straight onto ConfigGame objects; 11 is passed to the view as
        // the section type.
        List<ConfigGame> list = new Gson().fromJson(data.toString(),
                new TypeToken<List<ConfigGame>>() {}.getType());
        SearchResultView<ConfigGame> view = new SearchResultView<>(requireContext());
        view.setData(list, 11);
        view.setMoreClickListener(this);
        listContainer.addView(view);
    }

    private void addSection10(JSONArray data) {
        List<HomeRoom> list = new Gson().fromJson(data.toString(),
                new TypeToken<List<HomeRoom>>() {}.getType());
        // Each room's theme is filled in from HomeRepository by its theme id before the list
        // reaches the view.
        if (!ViewUtils.isListEmpty(list)) {
            for (HomeRoom partyRoom : list) {
                partyRoom.setTheme(HomeRepository.Companion.getGameInfo(
                        partyRoom.getThemeId()));
            }
        }
        SearchResultView<HomeRoom> view = new SearchResultView<>(requireContext());
        view.setData(list, 10);
        view.setMoreClickListener(this);
        listContainer.addView(view);
    }

    private void addSection2(JSONArray data) throws JSONException {
        // Users are parsed one by one with UserInfo2.parseJson; a JSONException propagates to
        // renderSections and drops the whole section.
        List<UserInfo2> list = new ArrayList<>();
        for (int j = 0; j < data.length(); j++) {
            UserInfo2 user = UserInfo2.parseJson(data.getJSONObject(j));
            list.add(user);
        }
        SearchResultView<UserInfo2> view = new SearchResultView<>(requireContext());
        view.setData(list, 2);
        view.setMoreClickListener(this);
        listContainer.addView(view);
    }

    private void trackSearchExposure() {
        // Needs both a pending result set and visibility; it logs with tab 0 and the hasMore flag
        // from setResults.
        if (!dataPending || !isVisibleToUser) return;
        SearchAnalytics.instance.logReturn(0, hasMore);
        dataPending = false;
    }

    private void scheduleEmptyCheck() {
        // Posted to the container's queue and run after 50 ms rather than inline.
        listContainer.postDelayed(() -> updateEmptyState(), 50);
    }

    private void updateEmptyState() {
        // No children means every section was empty, of an unknown type or failed to parse, so the
        // empty view is shown and the bottom text is hidden.
        if (listContainer.getChildCount() == 0) {
            noDataView.showSearchEmpty();
            bottomTextView.setVisibility(View.GONE);
        } else {
            noDataView.hide();
            bottomTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so later onCreateView calls return the same tree with its
        // sections intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_result_home, container, false);
            listContainer = rootView.findViewById(R.id.viewGroup);
            bottomTextView = rootView.findViewById(R.id.tv_bottom);
            noDataView = rootView.findViewById(R.id.mNoDataView);
            noDataView.setNoDataText(App.getLocalizedString(R.string.no_search_result));
            bottomTextView.setText(App.getLocalizedString(R.string.reach_bottom));
            bottomTextView.setVisibility(View.GONE);

            // Renders results that setResults stored before the view existed.
            if (needsRender) renderResults();
        }
        return rootView;
    }


    public void release() {
        // Returns early with no view or no children; otherwise each SearchResultView is reset
        // before all children are removed.
        if (listContainer == null || listContainer.getChildCount() <= 0) return;
        for (int i = 0; i < listContainer.getChildCount(); i++) {
            View child = listContainer.getChildAt(i);
            if (child instanceof SearchResultView) {
                ((SearchResultView) child).reset();
            }
        }
        listContainer.removeAllViews();
    }

    @Override
    public void onValueChanged(Object value) {
        // Forwards a section's "more" click; the click is dropped when no listener was set.
        if (moreClickListener != null) moreClickListener.onValueChanged(value);
    }
}
