/*
 * Screen with a toolbar search box over a pager adapter that switches one container between a home
 * view and a result view. The IME search key, the toolbar search item and a picked hot word all
 * lead to submitSearch, which settles the keyword and calls performSearch to show results and hand
 * the query to the adapter. Clearing the box returns to the home view. keyword, showingResults and
 * defaultKeyword together decide whether a submit starts a new search.
 */
package com.fensalin.singlite.function.search.ui.global;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.search.pager.SearchPagerAdapter;
import app.search2.SearchTabs;
import analytics.ToolbarHelper;
import app.util.ActivityStack;
import app.util.EditTextUtils;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

/**
 * 全局搜索
 * 默认搜索热词
 * 搜索结果
 */
public class GlobalSearchActivity extends Hilt_GlobalSearchActivity implements TextWatcher {

  private MenuItem searchMenuItem;
  private EditText  searchEditText;

  private SearchPagerAdapter pagerAdapter;

  /**
   * Last searched text. It is also preset from the launch extras and compared ignoring case on
   * submit.
   */
  private String  keyword;
  private boolean showingResults; // 是否显示搜索结果
  private String  defaultKeyword; //默认搜索关键词

  /**
   * Opens the screen on the tab at position with no preset keyword, launched from the application
   * context.
   */
  public static void startWithPosition(int position) {

    Intent intent = new Intent(App.getInstance(), GlobalSearchActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("keyword", null);
    bundle.putInt("position", position);
    intent.putExtras(bundle);
    ActivityStack.startSafely(App.getInstance(), intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_global_search);

    // Order matters: the search box must exist before initViewPager sets its hint, and
    // pagerAdapter must exist before showHomePage uses it.
    initSearchView();
    initViewPager();

    showHomePage();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    searchMenuItem = menu.add(Menu.NONE,
        R.id.search_id, Menu.NONE, ResourceProvider.getInstance().getString(R.string.search));

    searchMenuItem.setEnabled(true);
    MenuItemCompat.setShowAsAction(searchMenuItem,
        MenuItem.SHOW_AS_ACTION_WITH_TEXT
            | MenuItem.SHOW_AS_ACTION_ALWAYS);

    return true;
  }

  @Override
  @SensorsDataInstrumented
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.search_id) {
      submitSearch();
    }

    // Reports the item to SensorsData, then returns true for every item, so all selections count
    // as handled.
    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
    return true;
  }

  @Override
  public void finish() {

    super.finish();
    // Replaces the default exit animation with a fade.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  private void submitSearch() {

    String query = searchEditText.getText().toString().trim();
    if (!TextUtils.isEmpty(query)) {

      // Searches again unless the text equals the current keyword ignoring case and results are
      // already showing. For example, with keyword "abc" and results shown, submitting "ABC" does
      // nothing.
      if (!query.equalsIgnoreCase(keyword) || !showingResults) {

        keyword = query;
        performSearch();
      }

    } else if (SearchTabs.SearchTabTitles.INSTANCE.isFirstTab(pagerAdapter.getType())) {

      // An empty box on the first tab falls back to the default hot word, which is written into
      // the box so it shows what was searched.
      keyword = defaultKeyword;
      if (!TextUtils.isEmpty(keyword)) {

        searchEditText.setText(keyword);
        performSearch();

      } else {

        TipToast.showMessage(this, App.getLocalizedString(R.string.input_singer_tips));
      }

    } else {

      // On other tabs, an empty submit only shows the adapter's tag as a message.
      TipToast.showMessage(this, pagerAdapter.getTag());
    }
  }

  // pager adapter views
  private void initViewPager() {

    int    position;
    Bundle extras = getIntent().getExtras();
    if (extras != null) {

      keyword = extras.getString("keyword");
      // getInt yields 0 when the extra is absent, which matches the no-extras branch.
      position = extras.getInt("position");

    } else {

      position = 0;
    }

    pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), position);
    searchEditText.setHint(pagerAdapter.getTag());
    pagerAdapter.setKeyListener(this::onKeywordSelected);

    if (SearchTabs.SearchTabTitles.INSTANCE.isFirstTab(position)) {
      // Only the first tab asks for a default hot word; on other tabs defaultKeyword stays null.
      pagerAdapter.setHotListener(this::onDefaultKeywordReceived);
    }
  }

  // search view
  private void initSearchView() {

    searchEditText = ToolbarHelper.addSearchBar(getToolbar(), this, clickListener);
    searchEditText.setCompoundDrawablePadding(ScreenUtil.dipToPx(8));
    searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
    searchEditText.setTextAppearance(this, R.style.search_edit_text);
    searchEditText.setMaxEms(100);
    searchEditText.addTextChangedListener(this);
    searchEditText.setOnEditorActionListener(this::onEditorAction);

    EditTextUtils.showKeyboard(searchEditText);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence t, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {

    // Clearing the box switches back to the home view. Non-empty edits do nothing until submitted.
    if (s == null || s.length() == 0) {
      showHomePage();
    }
  }

  private void onKeywordSelected(Object keyword) {

    // 选择热词后进入搜索流程
    if (searchEditText != null) {
      // Setting the text fires afterTextChanged first; submitSearch then runs with the selected
      // word.
      searchEditText.setText((String) keyword);
      submitSearch();
    }
  }

  private void onDefaultKeywordReceived(Object keyword) {

    defaultKeyword = (String) keyword;
    if (searchEditText != null) {
      searchEditText.setHint(defaultKeyword);
    }
  }

  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      submitSearch();
    }

    // Returning false leaves the action unconsumed, so the IME's default handling can still apply.
    return false;
  }

  private void moveCursorToEnd() {

    // The cursor moves only when the box holds exactly as many characters as keyword.
    if (searchEditText.getText() != null &&
        searchEditText.getText().length() > 0 &&
        searchEditText.getText().length() == keyword.length()) {
      // 如果搜索词没有改变, 还需要把光标移到末尾
      searchEditText.setSelection(keyword.length());
    }
  }

  private void performSearch() {

    showSearchResult();
    EditTextUtils.hideKeyboard(searchEditText);
    // Posted with a 50 ms delay, so the cursor move runs later on the message queue rather than
    // inside this call.
    searchEditText.postDelayed(this::moveCursorToEnd, 50);
  }

  private void showHomePage() {

    showingResults = false;
    // showSecondary on the search container is the home view; showPrimary in showSearchResult is
    // the result view.
    pagerAdapter.showSecondary(R.id.fl_search);
  }

  private void showSearchResult() {

    showingResults = true;
    pagerAdapter.showPrimary(R.id.fl_search);
    // The adapter receives the keyword only after the result view has been shown.
    pagerAdapter.submitQuery(keyword);
  }
}
