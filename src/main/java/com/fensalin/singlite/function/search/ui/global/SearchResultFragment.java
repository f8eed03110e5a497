/*
 * Shows the results for one search keyword across tabbed pages; setupPages builds a child fragment
 * for each entry of tabTypes and ties the tab strip and the pager to each other. A search starts
 * from onCreateView when a keyword is already set, or from setKeyword once the views exist.
 * requestSearch sends the request, and searchCallback either shows an empty or error state or
 * hands the result array to dispatchSearchResults. That method tells each typed page the keyword
 * and whether it has data, then gives the whole array to the home page at position 0.
 * currentPosition is the selected index, and the tab and page callbacks both keep it up to date.
 */
package com.fensalin.singlite.function.search.ui.global;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;
import com.fensalin.singlite.deprecate.views.spacetablayout.SpaceTabLayout2;
import com.fensalin.singlite.deprecate.views.spacetablayout.TabTitleAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.adapter2.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.search2.SearchTabs;

import app.util.ResponseParser;
import app.util.ScreenUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.build.UrlConfig;

import download2.HttpsUtils;

public class SearchResultFragment extends Fragment implements View.OnTouchListener, ViewPager.OnPageChangeListener, SpaceTabLayout2.OnTabClickListener {
    /**
     * Holds the string resource ids of the tab titles in pager order; its length sets the number
     * of pages.
     */
    public static final int[] tabTypes = SearchTabs.SearchTabTitles.INSTANCE.getTabTitles();
    private final int tabCount = 2;
    private int currentPosition;
    private LoadingDialogView loadingView;
    private LinearLayout resultLayout;
    private NoDataView2 noDataView;
    private RelativeLayout noDataLayout;
    private SpaceTabLayout2 tabLayout;
    private RTLSupportViewPager viewPager;
    /**
     * Holds the child pages in tab order; dispatchSearchResults looks them up by decoded tab type.
     */
    private ArrayList<Fragment> pages;
    private String keyword;
    private HSingTextXView feedbackButton;
    private HSingTextXView uploadMusicButton;

    private void setupPages() {
        this.pages = new ArrayList<>();
        int i = 0;
        while (true) {
            int[] iArr = tabTypes;
            if (i >= iArr.length) {
                break;
            }
            // Position 0 is the home page. Game tabs get a game page, and every other tab gets a
            // result page whose "type" argument is the encoded tab for its position.
            if (i == 0) {
                SearchResultHomeFragment homeFragment = new SearchResultHomeFragment();
                // The home page's more action passes a tab type, which selectTabByType turns into
                // a pager position.
                homeFragment.setMoreClickListener(obj -> SearchResultFragment.this.selectTabByType(obj));
                this.pages.add(homeFragment);
            } else if (SearchTabs.SearchTabTitles.INSTANCE.isGameTab(i)) {
                SearchGamePageFragment gameFragment = new SearchGamePageFragment();
                this.pages.add(gameFragment);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", SearchTabs.Companion.encodeTab(i));
                SearchResultPageFragment pageFragment = new SearchResultPageFragment();
                pageFragment.setArguments(bundle);
                this.pages.add(pageFragment);
            }
            i++;
        }
        String[] titles = new String[tabTypes.length];
        for (int i2 = 0; i2 < tabTypes.length; i2++) {
            titles[i2] = App.getLocalizedString(tabTypes[i2]);
        }
        TabTitleAdapter adapter = new TabTitleAdapter(titles);
        this.tabLayout.setAdapter(adapter);
        FragmentTabAdapter fragmentAdapter = new FragmentTabAdapter(getChildFragmentManager(), this.pages);
        this.viewPager.setAdapter(fragmentAdapter);
        if (this.currentPosition == -1) {
            this.currentPosition = 0;
        }
        this.viewPager.setCurrentItem(this.currentPosition);
        // The tab strip is moved to currentPosition by a task posted 200 ms later, not at once.
        this.tabLayout.postDelayed(() -> SearchResultFragment.this.syncTabLayout(), 200L);
        // The limit equals the page count, so no page is destroyed when the user swipes away from
        // it.
        this.viewPager.setOffscreenPageLimit(this.pages.size());
        this.viewPager.setOnPageChangeListener(this);
        this.tabLayout.setOnTabClickListener(this);
    }

    private void selectTabByType(Object obj) {
        // Values that are not Integers are ignored. Changing the pager item leads to
        // onPageSelected, which updates currentPosition and the tab strip.
        if (obj instanceof Integer) {
            int type = ((Integer) obj).intValue();
            int position = SearchTabs.Companion.decodeTab(type);
            this.viewPager.setCurrentItem(position);
        }
    }

    private void syncTabLayout() {
        this.tabLayout.setCurrentItem(this.currentPosition);
    }

    @SensorsDataInstrumented
    private void onNoDataClick(View v) {
        this.noDataView.hide();
        this.noDataLayout.setVisibility(View.GONE);
        requestSearch();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void dispatchSearchResults(JSONArray resultArray) throws JSONException {
        // Does nothing until setupPages has built the pages. Items with an invalid type are
        // skipped, and the decoded position must exist in pages. hasAnyData becomes true once any
        // valid item has a non-empty data array and never goes back. If type A has empty data and
        // type B has two entries, page A gets false, page B gets true, and the home page gets the
        // array with true.
        if (this.pages == null) {
            return;
        }
        boolean hasAnyData = false;
        for (int i = 0; i < resultArray.length(); i++) {
            JSONObject item = resultArray.getJSONObject(i);
            int tab = item.optInt("type");
            if (SearchTabs.Companion.isValidTab(tab)) {
                JSONArray data = item.optJSONArray("data");
                boolean hasData = data != null && data.length() > 0;
                if (hasData || hasAnyData) {
                    hasAnyData = true;
                }
                int position = SearchTabs.Companion.decodeTab(tab);
                if (this.pages.size() > position && position != -1) {
                    Fragment fragment = this.pages.get(position);
                    if (fragment instanceof SearchResultPageFragment) {
                        SearchResultPageFragment pageFragment = (SearchResultPageFragment) fragment;
                        pageFragment.startSearch(this.keyword, hasData);
                    } else if (fragment instanceof SearchGamePageFragment) {
                        SearchGamePageFragment gameFragment = (SearchGamePageFragment) fragment;
                        gameFragment.search(this.keyword, hasData);
                    }
                }
            }
        }
        if (this.pages.size() > 0) {
            Fragment fragment = this.pages.get(0);
            if (fragment instanceof SearchResultHomeFragment) {
                SearchResultHomeFragment homeFragment = (SearchResultHomeFragment) fragment;
                homeFragment.setResults(resultArray, hasAnyData);
            }
        }
    }

    private void onTabSwitched() {
    }

    private HttpsUtils.Callback searchCallback = new HttpsUtils.Callback() {
        @Override
        public void onResult(int status, String response, int requestId, Object extra) {
            // Replies that arrive once the activity is gone or finishing are ignored. Only request
            // id 2, the one requestSearch sends, is handled after the loading view is hidden. A
            // 200 reply with a success flag and a non-empty result shows the pages. An empty
            // result, a failed flag or any parse exception shows the no-result state, and any
            // other status shows the retryable error state.
            if (SearchResultFragment.this.getActivity() == null || SearchResultFragment.this.getActivity().isFinishing()) {
                return;
            }
            SearchResultFragment.this.loadingView.hide();
            if (requestId == 2) {
                if (status == 200) {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (ResponseParser.isSuccess(json)) {
                            JSONObject data = json.getJSONObject("response_data");
                            JSONArray resultArray = data.getJSONArray("result");
                            if (resultArray.length() == 0) {
                                SearchResultFragment.this.showNoResult();
                            } else {
                                SearchResultFragment.this.resultLayout.setVisibility(View.VISIBLE);
                                SearchResultFragment.this.noDataView.hide();
                                SearchResultFragment.this.noDataLayout.setVisibility(View.GONE);
                                SearchResultFragment.this.dispatchSearchResults(resultArray);
                            }
                        } else {
                            SearchResultFragment.this.showNoResult();
                        }
                    } catch (Exception e) {
                        SearchResultFragment.this.showNoResult();
                    }
                } else {
                    SearchResultFragment.this.showErrorState();
                }
            }
        }
    };

    private void requestSearch() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "Search.search");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("query", this.keyword);
        params.put("type", 0);
        params.put("ext", 724);
        // Clears the retry listener so the empty view cannot start another request while this one
        // is pending. The loading view stays up until the callback hides it.
        this.noDataView.setOnClickListener(null);
        this.loadingView.show();
        // Request id 2 ties the reply to the check in searchCallback.
        HttpsUtils.request(UrlConfig.apiUrl, "Search.search", HttpsUtils.HttpMethod.GET, params, this.searchCallback, 2, null);
    }

    private void showErrorState() {
        // Unlike showNoResult, this hides the feedback and upload buttons and makes the empty view
        // clickable for a retry.
        this.resultLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
        this.feedbackButton.setVisibility(View.GONE);
        this.uploadMusicButton.setVisibility(View.GONE);
        this.noDataView.showLoadFail();
        this.noDataView.setOnClickListener(v -> SearchResultFragment.this.onNoDataClick(v));
    }

    private void showNoResult() {
        // Leaves the visibility of the feedback and upload buttons unchanged and sets no retry
        // listener.
        this.resultLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
        this.noDataView.showSearchEmpty();
        this.noDataView.setNoDataText(R.string.no_search_result);
    }

    @Override
    public void onTabSelected(int index) {
        // A tab click moves the pager, and onPageSelected then sets the same index on the tab
        // strip.
        this.currentPosition = index;
        this.viewPager.setCurrentItem(this.currentPosition);
        onTabSwitched();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // loadingView is bound only in onCreateView. Before the view exists, the keyword is just
        // stored and onCreateView sends the request; after that, each call searches at once.
        if (this.loadingView != null) {
            requestSearch();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is rebuilt on each call, so the pages are recreated and a stored keyword is
        // searched again. setupPages runs before requestSearch so the results have pages to go to.
        View root = inflater.inflate(R.layout.fragment_search_result, container, false);
        this.noDataView = root.findViewById(R.id.mNoDataView2);
        this.noDataView.setBackgroundImg(R.drawable.comm_none_default_img_search);
        this.resultLayout = root.findViewById(R.id.ll_result);
        this.noDataLayout = root.findViewById(R.id.no_data_rl);
        this.tabLayout = root.findViewById(R.id.mSpaceTabLayout2);
        this.tabLayout.setTabTextSize(ScreenUtil.dipToPx(16));
        this.tabLayout.setSelectedBold(true);
        this.tabLayout.setStyle(6);
        this.tabLayout.setTabOutPadding(0);
        this.tabLayout.setHasPadding(false);
        this.viewPager = root.findViewById(R.id.mRTLSupportViewPager);
        this.loadingView = root.findViewById(R.id.mLoadingDialogView);
        this.feedbackButton = root.findViewById(R.id.feedback_action_btn);
        this.uploadMusicButton = root.findViewById(R.id.upload_music);
        this.loadingView.hide();
        root.setOnTouchListener(this);
        setupPages();
        if (!TextUtils.isEmpty(this.keyword)) {
            requestSearch();
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.searchCallback = null;
    }

    /**
     * This override and the ones for onPause, onResume, onViewCreated and setUserVisibleHint pass
     * lifecycle events on to the Sensors Data tracker.
     */
    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Both swipes and pager moves made in code end up here and update the tab strip.
        this.currentPosition = position;
        this.tabLayout.setCurrentItem(this.currentPosition);
        onTabSwitched();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch on the root so it does not fall through to views behind this
        // fragment.
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
