/*
 * Builds the keyword panel of the search screen. It has a hot search section and a local search
 * history section, and each one lays its words out as chips in two flexbox rows, with the second
 * row toggled by a check box. onCreateView reloads both sections on every call: history comes from
 * a text file of separator-joined words trimmed to the last five, and hot words come first from a
 * cached server response in PreferenceStore and then from a fresh fetch answered in onResult.
 * Tapping a chip passes its word to historyListener, and each time hot words are shown one of them
 * is picked at random for hotSearchListener. saveSearchHistory adds a searched word to the history
 * file.
 */
package com.fensalin.singlite.function.search.ui.global;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.Gravity;
import android.util.TypedValue;

import app.billing.SearchApi;

import com.google.android.flexbox.FlexboxLayout;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.util.BackgroundBuilder;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

import base.BaseDialog;

import download2.HttpsUtils;

import app.diagnostics.ReportUtil;

import dialogs.ListDialogs;

import ui.callback.ValueListener;

/**
 * Acts as its own click listener for the clear-history icon and as the touch listener of the root
 * view, and receives the hot keyword reply through HttpsUtils.Callback.
 */
public class KeywordFragment extends BasicFragment implements HttpsUtils.Callback, View.OnClickListener, View.OnTouchListener {
    private ImageView clearHistoryButton;
    private FlexboxLayout hotSearchFlexLayout1;
    private FlexboxLayout hotSearchFlexLayout2;
    private TextView hotSearchTitle;
    private CheckBox hotSearchMoreCheck;
    private FlexboxLayout historyFlexLayout1;
    private FlexboxLayout historyFlexLayout2;
    private TextView historyTitle;
    private CheckBox historyMoreCheck;
    private View rootView;
    /**
     * Holds the last parsed hot word list; a null response to showHotSearch reuses it instead of
     * clearing it.
     */
    private String[] hotWords;
    /**
     * Holds the history words in file order, oldest first; showHistory walks the array backwards
     * so the newest chip comes first.
     */
    private String[] historyWords;
    /**
     * Receives one randomly chosen hot word each time the hot list is shown, once from the cache
     * and again from the network.
     */
    private ValueListener hotSearchListener;
    private ValueListener historyListener;
    /**
     * Kept in a field so the dialog's own item click and onDestroy can both dismiss it.
     */
    private BaseDialog dialog3;

    private void selectRandomHotWord() {
        if (this.hotSearchListener != null) {
            // Math.random() returns a value in [0, 1), so scaling it by the length gives an index
            // below the length; with 5 words, 0.73 becomes 3.65 and then 3. hotWords must be
            // non-empty here, which showHotSearch checks before calling.
            int index = (int) (Math.random() * this.hotWords.length);
            if (index >= this.hotWords.length) {
                index = this.hotWords.length - 1;
            }
            this.hotSearchListener.onValueChanged(this.hotWords[index]);
        }
    }

    /**
     * Returns null when the fragment has no activity, and both layout methods skip such words. The
     * tag records whether the chip is a hot word (true) or a history word (false).
     */
    private HSingTextXView createKeywordView(String word, boolean isHotSearch) {
        if (getActivity() == null) {
            return null;
        }
        HSingTextXView textView = new HSingTextXView(getActivity());
        textView.setText(word);
        textView.setTextColor(Color.parseColor("#2A2A2A"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setPaddingRelative(ScreenUtil.dipToPx(16), 0, ScreenUtil.dipToPx(16), 0);
        BackgroundBuilder.Companion.forView(textView).withColor(App.resolveColor(R.color.pure_white), ScreenUtil.dipToPx(16));
        textView.setTag(Boolean.valueOf(isHotSearch));
        return textView;
    }

    private void hideHotSearch() {
        this.hotSearchTitle.setVisibility(View.GONE);
        this.hotSearchFlexLayout1.setVisibility(View.GONE);
        this.hotSearchFlexLayout2.setVisibility(View.GONE);
        this.hotSearchMoreCheck.setVisibility(View.GONE);
    }

    /**
     * Also removes the top padding of the hot title, because without history the hot section sits
     * at the top; showHistory puts back 24 dp.
     */
    private void hideHistory() {
        hotSearchTitle.setPaddingRelative(0, 0, 0, 0);
        historyTitle.setVisibility(View.GONE);
        historyFlexLayout1.setVisibility(View.GONE);
        historyFlexLayout2.setVisibility(View.GONE);
        historyMoreCheck.setVisibility(View.GONE);
        clearHistoryButton.setVisibility(View.GONE);
    }

    /**
     * The cached response is shown with false, so it is not saved again. The network request is
     * then sent in any case, and its answer reaches onResult and redraws the hot chips.
     */
    private void loadHotSearchCache() {
        String cached = PreferenceStore.getInstance().getString("save_global_hot_search", null);
        if (cached != null) {
            showHotSearch(cached, false);
        }
        SearchApi.fetchRecommendKeywords(this);
    }

    /**
     * Both rows are emptied and refilled from historyWords, so repeated calls do not duplicate
     * chips. The second row's visibility is left to the check box.
     */
    private void showHistory() {
        hotSearchTitle.setPaddingRelative(0, ScreenUtil.dipToPx(24), 0, 0);
        historyTitle.setVisibility(View.VISIBLE);
        historyFlexLayout1.setVisibility(View.VISIBLE);
        historyMoreCheck.setVisibility(View.VISIBLE);
        clearHistoryButton.setVisibility(View.VISIBLE);
        // Sets the width budget for the first row: the screen width minus 33, 14 and 19 dp. Each
        // chip also costs its two 16 dp side paddings plus its 14 dp end margin. At 1080 px wide
        // and density 3, that gives 882 px available and 138 px per chip on top of its text.
        int availableWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dipToPx(33) - ScreenUtil.dipToPx(14) - ScreenUtil.dipToPx(19);
        int spacing = ScreenUtil.dipToPx(16) * 2 + ScreenUtil.dipToPx(14);
        if (this.historyFlexLayout1.getChildCount() > 0) {
            this.historyFlexLayout1.removeAllViews();
        }
        if (this.historyFlexLayout2.getChildCount() > 0) {
            this.historyFlexLayout2.removeAllViews();
        }
        int totalWidth = 0;
        // Newest entries first; words that no longer fit on the first row go to the expandable second row
        for (int i = historyWords.length - 1; i >= 0; i--) {
            String word = historyWords[i];
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(-2, ScreenUtil.dipToPx(33));
            params.setMarginEnd(ScreenUtil.dipToPx(14));
            HSingTextXView view = createKeywordView(word, false);
            if (view != null) {
                float wordWidth = view.getPaint().measureText(word);
                // A chip goes on the first row while the running width plus this chip stays under
                // the budget. totalWidth also grows for chips sent to the second row, so once one
                // chip overflows, every later chip overflows too and the order stays intact across
                // rows. With 882 px, texts of 200, 250 and 100 px give 338, then 726, then
                // 726+100+138=964, so the third chip goes to row 2.
                if (totalWidth + wordWidth + spacing < availableWidth) {
                    this.historyFlexLayout1.addView(view, params);
                } else {
                    // Chips on the second row get a 10 dp top margin to separate them from the
                    // first row.
                    params.topMargin = ScreenUtil.dipToPx(10);
                    this.historyFlexLayout2.addView(view, params);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (KeywordFragment.this.historyListener != null) {
                            KeywordFragment.this.historyListener.onValueChanged(word);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                totalWidth = (int) (totalWidth + (wordWidth + spacing));
            }
        }
    }

    @SensorsDataInstrumented
    private void onHistoryMoreChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.historyFlexLayout2.setVisibility(View.VISIBLE);
        } else {
            this.historyFlexLayout2.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onHotSearchMoreChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.hotSearchFlexLayout2.setVisibility(View.VISIBLE);
        } else {
            this.hotSearchFlexLayout2.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * A null response keeps the previous hotWords, so the chips already shown stay in place; a
     * null or empty parsed list hides the whole hot section. Only network results (isAnalytics
     * true) are written back to the cache, and only after they parse to at least one word. The
     * layout uses the same two-row width rule as showHistory, but in server order rather than
     * reversed.
     */
    private void showHotSearch(String response, boolean isAnalytics) {
        if (response != null) {
            this.hotWords = SearchApi.parseKeywords(response);
        }
        if (this.hotWords == null || this.hotWords.length <= 0) {
            hideHotSearch();
            return;
        }
        if (isAnalytics && response != null) {
            PreferenceStore.getInstance().putString("save_global_hot_search", response);
        }
        // Picked before the chips are rebuilt, so the hot listener gets a word on every call that
        // gets this far, including the cache pass.
        selectRandomHotWord();
        int availableWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dipToPx(33) - ScreenUtil.dipToPx(14) - ScreenUtil.dipToPx(19);
        int spacing = ScreenUtil.dipToPx(16) * 2 + ScreenUtil.dipToPx(14);
        if (this.hotSearchFlexLayout1 != null) {
            this.hotSearchFlexLayout1.removeAllViews();
        }
        if (this.hotSearchFlexLayout2 != null) {
            this.hotSearchFlexLayout2.removeAllViews();
        }
        int totalWidth = 0;
        for (final String word : this.hotWords) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(-2, ScreenUtil.dipToPx(33));
            params.setMarginEnd(ScreenUtil.dipToPx(14));
            HSingTextXView view = createKeywordView(word, true);
            if (view != null) {
                float wordWidth = view.getPaint().measureText(word);
                if (totalWidth + wordWidth + spacing < availableWidth) {
                    this.hotSearchFlexLayout1.addView(view, params);
                } else {
                    params.topMargin = ScreenUtil.dipToPx(10);
                    this.hotSearchFlexLayout2.addView(view, params);
                }
                totalWidth = (int) (totalWidth + (wordWidth + spacing));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Hot chips report their word through historyListener too, and then log a
                        // click_recommend_search_keyword event that carries the word.
                        if (KeywordFragment.this.historyListener != null) {
                            KeywordFragment.this.historyListener.onValueChanged(word);
                        }
                        HashMap<String, Object> clickParams = new HashMap<>();
                        clickParams.put("global_search_keyword", word);
                        ReportUtil.track2("click_recommend_search_keyword", clickParams);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }

    /**
     * Words are joined by the split_symbol string, which String.split treats as a regular
     * expression. An empty file splits into one empty string, so the first word is written on its
     * own. A new word is appended after a separator, while a word already present is moved to the
     * end and the file is rewritten, which keeps the latest search last.
     */
    public void saveSearchHistory(String word) {
        String localHistoryPath = FileUtil.downloadPath() + "/local_search_history";
        File historyFile = new File(localHistoryPath);
        String existing = FileUtil.readFile(historyFile, false);
        String[] existingWords = existing.split(ResourceProvider.getInstance().getString(R.string.split_symbol));
        if (!existingWords[0].isEmpty()) {
            boolean exists = false;
            int existingIndex = -1;
            int length = existingWords.length;
            for (int i = 0; i < length; i++) {
                String w = existingWords[i];
                if (w.equals(word)) {
                    exists = true;
                    existingIndex = i;
                    break;
                }
            }
            if (exists) {
                // Move the existing word to the end of the history
                String[] newWords = new String[length];
                for (int i2 = 0; i2 < length; i2++) {
                    if (i2 < existingIndex) {
                        newWords[i2] = existingWords[i2];
                    } else if (i2 == length - 1) {
                        newWords[i2] = word;
                    } else {
                        newWords[i2] = existingWords[i2 + 1];
                    }
                }
                StringBuilder sb = new StringBuilder();
                for (int i3 = 0; i3 < length; i3++) {
                    sb.append(newWords[i3]);
                    if (i3 != length - 1) {
                        sb.append(ResourceProvider.getInstance().getString(R.string.split_symbol));
                    }
                }
                FileUtil.saveStringToFileNoEnter(historyFile, sb.toString(), false);
                return;
            }
            // Append mode adds a separator followed by the word after the existing text.
            FileUtil.saveStringToFileNoEnter(historyFile, ResourceProvider.getInstance().getString(R.string.split_symbol) + word, true);
            return;
        }
        FileUtil.saveStringToFileNoEnter(historyFile, word, true);
    }

    /**
     * Reads the file that saveSearchHistory writes and then decides whether the history section is
     * visible, so it needs the views bound in onCreateView.
     */
    public void loadSearchHistory() {
        String localHistoryPath = FileUtil.downloadPath() + "/local_search_history";
        File historyFile = new File(localHistoryPath);
        String existing = FileUtil.readFile(historyFile, false);
        this.historyWords = existing.split(ResourceProvider.getInstance().getString(R.string.split_symbol));
        // Keep only the five most recent entries
        if (this.historyWords.length > 5) {
            // For seven words, startIndex is 2 and words 2 to 6 are joined again, the first one
            // without a leading separator. The trimmed text also overwrites the file, so the file
            // stops growing.
            int startIndex = this.historyWords.length - 5;
            String trimmed = "";
            for (int i = startIndex; i < this.historyWords.length; i++) {
                if (i == this.historyWords.length - 5) {
                    trimmed = this.historyWords[i];
                } else {
                    trimmed = trimmed + ResourceProvider.getInstance().getString(R.string.split_symbol) + this.historyWords[i];
                }
            }
            FileUtil.saveStringToFileNoEnter(historyFile, trimmed, false);
            this.historyWords = trimmed.split(ResourceProvider.getInstance().getString(R.string.split_symbol));
        }
        // An empty file yields a single empty word, which counts as no history.
        if (this.historyWords != null && this.historyWords.length > 0 && !this.historyWords[0].isEmpty()) {
            showHistory();
        } else {
            hideHistory();
        }
    }

    @Override
    public void onResult(int statusCode, String response, int requestId, Object extra) {
        // Only request id 4 is handled, as the hot keyword reply. statusCode is not checked, and
        // passing true lets a non-empty parse replace the cached response.
        if (requestId == 4) {
            showHotSearch(response, true);
        }
    }

    public void setHotSearchListener(ValueListener listener) {
        this.hotSearchListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the clear-history icon opens the dialog, while every click still goes to the
        // analytics helper.
        if (view.getId() == R.id.search_history_clear) {
            ArrayList<ListDialogs.ListDialogItem> items = new ArrayList<>();
            items.add(new ListDialogs.ListDialogItem(App.getLocalizedString(R.string.clear_search_history), false, 2, 15.33f, null));
            items.add(new ListDialogs.ListDialogItem(App.getLocalizedString(R.string.cancel), false, 0, 15.33f, null));
            this.dialog3 = ListDialogs.createListDialog(getActivity(), items, new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                    // Position 0 is the clear item and 1 is cancel, matching the order the items
                    // were added. Clearing hides the section and overwrites the file with an empty
                    // string, which loadSearchHistory later reads as no history.
                    switch (pos) {
                        case 0:
                            KeywordFragment.this.hideHistory();
                            String localHistoryPath = FileUtil.downloadPath() + "/local_search_history";
                            File historyFile = new File(localHistoryPath);
                            FileUtil.saveStringToFileNoEnter(historyFile, "", false);
                            KeywordFragment.this.dialog3.dismiss();
                            break;
                        case 1:
                            KeywordFragment.this.dialog3.dismiss();
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, v, pos);
                }
            });
            this.dialog3.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and its bindings are created once and reused when the view is requested
        // again. History and hot words are reloaded on every call, so they reflect searches made
        // in the meantime.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_keyword, container, false);
            this.hotSearchTitle = this.rootView.findViewById(R.id.hot_search_tv);
            this.hotSearchTitle.setText(ResourceProvider.getInstance().getString(R.string.hot_search));
            this.hotSearchFlexLayout1 = this.rootView.findViewById(R.id.hot_search_fb);
            this.hotSearchFlexLayout2 = this.rootView.findViewById(R.id.hot_search_fb2);
            this.historyTitle = this.rootView.findViewById(R.id.search_history_tv);
            this.historyTitle.setText(ResourceProvider.getInstance().getString(R.string.search_history));
            this.historyFlexLayout1 = this.rootView.findViewById(R.id.search_history_fb1);
            this.historyFlexLayout2 = this.rootView.findViewById(R.id.search_history_fb2);
            this.historyMoreCheck = this.rootView.findViewById(R.id.search_history_more);
            this.hotSearchMoreCheck = this.rootView.findViewById(R.id.search_hot_more);
            this.clearHistoryButton = this.rootView.findViewById(R.id.search_history_clear);
            this.clearHistoryButton.setOnClickListener(this);
            this.rootView.setOnTouchListener(this);
            
            this.historyMoreCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                KeywordFragment.this.onHistoryMoreChanged(buttonView, isChecked);
            });
            
            this.hotSearchMoreCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                KeywordFragment.this.onHotSearchMoreChanged(buttonView, isChecked);
            });
            
            // Called after the listener is attached, so if the box starts unchecked, the change
            // reaches onHotSearchMoreChanged and the hot second row is shown.
            this.hotSearchMoreCheck.setChecked(true);
        }
        loadSearchHistory();
        loadHotSearchCache();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        if (this.dialog3 != null) {
            this.dialog3.dismiss();
            this.dialog3 = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touches on the root free for other handlers.
        return false;
    }

    /**
     * The listener receives the word of any tapped chip, whether a history chip or a hot chip.
     */
    public void setHistoryListener(ValueListener listener) {
        this.historyListener = listener;
    }
}
