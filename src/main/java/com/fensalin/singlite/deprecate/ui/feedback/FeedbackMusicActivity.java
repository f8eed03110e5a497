/*
 * Lets a user report a missing accompaniment song. Typing a singer or song name runs a debounced
 * server search, and the results fill a list the user can pick from. Picking a row, or tapping the
 * underlined not-found link with both names typed, stores the choice in feedbackMusic and opens
 * one shared confirm dialog. The done menu item skips the dialog and submits the typed names
 * directly. validateAndSubmit checks both names and calls submitFeedback, which shows a loading
 * dialog and sends the report; SubmitCallback then opens the success screen or shows a failure
 * toast. feedbackMusic is the shared state every submit path reads, so each path sets it first.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.adapters.FeedbackMusicAdapter;

import kotlin.Unit;

import ui.callback.ItemChangeListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.feedback.FeedbackMusic;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.LengthLimitWatcher;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.build.BuildFlavor;
import app.build.UrlConfig;

import dialog.LoadingDialogManager;
import dialog.RcDialog;
import dialog.TextTipDialog;

import download2.HttpsUtils;
import download2.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.diagnostics.ReportUtil;

import feedback.Feedback;

import analytics.ToolbarHelper;

import app.util.EditTextUtils;
import app.util.ResourceProvider;
import app.util.ResponseParser;
import app.util.StringHelper;

public class FeedbackMusicActivity extends BasicActivity {

    /**
     * Intent extra key for a song name to prefill into the song field when the screen opens.
     */
    public static String EXTRA_SONG_NAME = "extra_song_name";

    private EditText songEditText;
    private EditText singerEditText;
    private EditText ideaEditText;

    private RecyclerView recyclerView;

    private HSingTextXView noDataView;
    private HSingTextXView ideaLimitView;
    private HSingTextXView hintView;
    private HSingTextXView noAnswerView;

    /**
     * Search results shown by feedbackAdapter; searchMusic clears and refills this same list in
     * place and then notifies the adapter.
     */
    private ArrayList<FeedbackMusic> musicList = new ArrayList<>();
    private FeedbackMusicAdapter feedbackAdapter;

    /**
     * Debounce timer for the search: each edit drops any pending message and posts a new one, and
     * handling that message calls searchMusic.
     */
    private Handler handler2;

    private MenuItem doneMenuItem;

    private TextTipDialog confirmDialog;
    /**
     * The song about to be submitted; every path into validateAndSubmit sets it first, since that
     * method reads it straight away.
     */
    private FeedbackMusic feedbackMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_music);
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.feedback_song, clickListener);
        // Must exist before initViews runs, since the text watchers installed there post to this
        // handler and the prefilled song name can fire one at once.
        handler2 = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                searchMusic();
            }
        };

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the submit item at runtime under done_menu_id, which onOptionsItemSelected matches.
        doneMenuItem = menu.add(Menu.NONE, R.id.done_menu_id, Menu.NONE, ResourceProvider.getInstance().getString(R.string.feedback2));
        MenuItemCompat.setShowAsAction(doneMenuItem, 6);
        doneMenuItem.setEnabled(true);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes and still falls through to the superclass, the done item returns early on
        // every branch, and any other id goes to the superclass; each path records the click with
        // trackMenuItem before returning.
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.done_menu_id) {
                // With no network nothing is sent and only a toast appears.
                if (!NetworkUtils.isNetworkConnected()) {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                    return true;
                }
                ReportUtil.track2("click_accompanySongFeedback_feedback", null);
                String singer = singerEditText.getText().toString().trim();
                String song = songEditText.getText().toString().trim();
                // A done submission builds feedbackMusic from the typed fields alone, with every
                // numeric argument zero, and skips the confirm dialog.
                feedbackMusic = new FeedbackMusic(0, 0, song, singer, 0);
                validateAndSubmit();
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
            }
        } else {
            finish();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing, such as the one submitFeedback opens before
        // its reply arrives.
        LoadingDialogManager.dismissCurrent();
    }

    @SensorsDataInstrumented
    private static void hideKeyboardOnClick(View v) {
        EditTextUtils.hideKeyboard(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initViews() {
        findViewById(R.id.root).setOnClickListener(FeedbackMusicActivity::hideKeyboardOnClick);

        singerEditText = findViewById(R.id.feedback_music_songer_et);
        singerEditText.setHint(ResourceProvider.getInstance().getString(R.string.feedback_music_songer_name));
        songEditText = findViewById(R.id.feedback_music_song_et);
        songEditText.setHint(ResourceProvider.getInstance().getString(R.string.feedback_music_song_name));
        ideaEditText = findViewById(R.id.feedback_idea_et);
        ideaEditText.setHint(ResourceProvider.getInstance().getString(R.string.feedback_more));
        ideaLimitView = findViewById(R.id.feedback_idea_limit_tv);
        ideaLimitView.setText("0/100");
        // Typing in the singer or song field triggers a debounced search
        singerEditText.addTextChangedListener(new LengthLimitWatcher(this.singerEditText, UrlConfig.appName.equals("hsing") ? 30 : 60, BuildFlavor.isNotHsing()) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing all pending messages first restarts the 500 ms wait, so searchMusic
                // runs once, 500 ms after the last edit in either name field.
                handler2.removeCallbacksAndMessages(null);
                handler2.sendEmptyMessageDelayed(0, 500);
            }
        });
        // The song limit is 50 when appName is hsing and 100 otherwise; the singer limit above is
        // 30 or 60 on the same test.
        songEditText.addTextChangedListener(new LengthLimitWatcher(this.songEditText, UrlConfig.appName.equals("hsing") ? 50 : 100, BuildFlavor.isNotHsing()) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler2.removeCallbacksAndMessages(null);
                handler2.sendEmptyMessageDelayed(0, 500);
            }
        });
        ideaEditText.addTextChangedListener(new LengthLimitWatcher(this.ideaEditText, 200, BuildFlavor.isNotHsing()) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter halves the byte length from getGbkByteLength with integer division,
                // so a byte length of 7 shows 3/100 and 200 shows 100/100, matching the watcher's
                // limit of 200.
                int length_byte = StringHelper.getGbkByteLength(s.toString().trim());
                ideaLimitView.setText(length_byte / 2 + "/100");
            }
        });

        hintView = findViewById(R.id.feedback_hint);
        hintView.setText(App.getLocalizedString(R.string.choose_result_feedback));

        noAnswerView = findViewById(R.id.feedback_no_answer);
        noAnswerView.setText(App.getLocalizedString(R.string.no_search_answer));
        noAnswerView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The not-found link submits the typed names rather than a list row, checking them in the
        // same order as validateAndSubmit: an empty singer is reported before an empty song.
        noAnswerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ReportUtil.track2("click_accompanySongFeedback_cannotFindSong", null);
                String singerName = singerEditText.getText().toString().trim();
                String musicName = songEditText.getText().toString().trim();

                if (!TextUtils.isEmpty(singerName)) {
                    if (!TextUtils.isEmpty(musicName)) {
                        // This feedbackMusic is what the dialog's OK button later submits.
                        feedbackMusic = new FeedbackMusic(0, 0, musicName, singerName, 0);
                        String message = String.format(ResourceProvider.getInstance().getString(R.string.feedback_official2_s), feedbackMusic.getMusicName(), feedbackMusic.getSingerName());
                        confirmDialog.setMessage(message);
                        confirmDialog.show();
                    } else {
                        TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.no_input_song));
                    }
                } else {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.no_input_singer));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        noDataView = findViewById(R.id.no_data);
        noDataView.setText(App.getLocalizedString(R.string.can_not_guess_music));

        // Row picks call showOfficialConfirm; the adapter shows a footer but never loads more
        // pages.
        feedbackAdapter = new FeedbackMusicAdapter(this::showOfficialConfirm, this, musicList);
        feedbackAdapter.setLoadMoreEnabled(false);
        feedbackAdapter.setShowFooter(true);

        recyclerView = findViewById(R.id.feedback_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(FeedbackMusicActivity.this));
        recyclerView.setAdapter(feedbackAdapter);
        // Returning false lets the list still scroll; a press only hides the keyboard on the way.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    EditTextUtils.hideKeyboard(v);
                }
                return false;
            }
        });

        confirmDialog = new TextTipDialog(this);
        confirmDialog.setGravity(Gravity.CENTER);
        // OK re-runs validateAndSubmit on feedbackMusic, which whoever showed the dialog has
        // already set.
        confirmDialog.setOkButton(ResourceProvider.getInstance().getString(R.string.confirm), new ItemChangeListener() {
            @Override
            public void onItemChanged(RcDialog dialog, int position) {
                dialog.cancel();
                validateAndSubmit();
            }
        });
        confirmDialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel), FeedbackMusicActivity::dismissDialog);
        // setText fires the song watcher attached above, so a prefilled name starts a search 500
        // ms later.
        String songName = getIntent().getStringExtra(EXTRA_SONG_NAME);
        if (songName != null) {
            songEditText.setText(songName);
        }
    }

    private static void dismissDialog(RcDialog dialog, int position) {
        dialog.cancel();
    }

    /**
     * Adapter callback for a picked row: the row itself becomes feedbackMusic, so its ids and type
     * go into the submission, and the shared dialog shows the feedback_official_s message.
     */
    private Unit showOfficialConfirm(FeedbackMusic data) {
        feedbackMusic = data;
        String message = String.format(ResourceProvider.getInstance().getString(R.string.feedback_official_s), data.getMusicName(), data.getSingerName());
        confirmDialog.setMessage(message);
        confirmDialog.show();
        return null;
    }

    /**
     * Both names must be non-empty; otherwise a toast names the first one missing and nothing is
     * sent.
     */
    public void validateAndSubmit() {
        String singer = feedbackMusic.getSingerName();
        String song = feedbackMusic.getMusicName();
        if (!TextUtils.isEmpty(singer)) {
            if (!TextUtils.isEmpty(song)) {
                submitFeedback(feedbackMusic.getSingerName(), feedbackMusic.getMusicName());
            } else {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.no_input_song));
            }
        } else {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.no_input_singer));
        }
    }

    private void searchMusic() {
        String singer = singerEditText.getText().toString().trim();
        String song = songEditText.getText().toString().trim();
        // A search needs at least one name, and each name goes into the request only when
        // non-empty.
        if (TextUtils.isEmpty(song) && TextUtils.isEmpty(singer)) {
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The user id is sent as a string.
        params.put("uid", App.getInstance().getUserId() + "");
        params.put("token", App.getInstance().getToken());
        if (!TextUtils.isEmpty(song))
            params.put("music_name", song);
        if (!TextUtils.isEmpty(singer))
            params.put("singer_name", singer);
        params.put("action", "MusicFeedback.mfbSearch");

        // Tags the request so stale responses can be told apart from the current input
        String extra = song + "-" + singer;

        // The tag rides along as the request's extra argument and comes back as the callback's
        // extra, which shadows the local. For example, song Hi and singer Bo give Hi-Bo, and a
        // late reply tagged Hi-B is dropped once the fields read Hi-Bo.
        HttpsUtils.request(UrlConfig.indexUrl, "MusicFeedback.mfbSearch", HttpsUtils.HttpMethod.POST, params, new HttpsUtils.Callback() {
            @Override
            public void onResult(int responseCode, String response, int method, Object extra) {
                // A stale reply is ignored. For the current input, an error code or a failed
                // parse ends in the no-data state.
                if (!extra.equals(songEditText.getText().toString().trim() + "-" + singerEditText.getText().toString().trim())) {
                    return;
                }
                // Old results are cleared before parsing, so any failure below leaves an empty
                // list.
                musicList.clear();
                if (responseCode == 200) {
                    String singer = singerEditText.getText().toString().trim();
                    if (extra.equals(songEditText.getText().toString().trim() + "-" + singer)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (ResponseParser.isSuccess(jsonObject)) {
                                JSONObject dataJson = ResponseParser.getResponseData(jsonObject);
                                // Gson turns the list field of the response data into
                                // FeedbackMusic rows.
                                ArrayList<FeedbackMusic> fbList = new Gson().fromJson(dataJson.optString("list"), new TypeToken<List<FeedbackMusic>>(){
                                }.getType());
                                musicList.addAll(fbList);
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                // An empty result hides the hint and the not-found link and shows the no-data
                // text; the link reappears only when results exist.
                if (musicList.isEmpty()) {
                    hintView.setVisibility(View.GONE);
                    noAnswerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.VISIBLE);
                    noAnswerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }

                feedbackAdapter.notifyDataSetChanged();
            }
        }, 0, extra);
    }

    /**
     * Sends the names as a small JSON object, plus feedbackMusic's two ids and the untrimmed idea
     * text, through Feedback.submit; the reply goes to SubmitCallback.
     */
    private void submitFeedback(String feedbackSinger, String feedbackSong) {
        try {
            JSONObject data = new JSONObject();
            data.put("singerName", feedbackSinger);
            data.put("musicName", feedbackSong);

            // The loading dialog opened here is closed by SubmitCallback or by onDestroy.
            LoadingDialogManager.showLoadingWithMessage(this, ResourceProvider.getInstance().getString(R.string.submiting), false);
            Feedback.submit(Feedback.FeedbackType.TYPE_ACCOMPANY_APP, data.toString(),
                    feedbackMusic.getMfbId(), feedbackMusic.getMusicId(), ideaEditText.getText().toString(), new SubmitCallback(this));
            HashMap<String, Object> args = new HashMap<>();
            // The analytics label depends on the row type: type 0 sends the first label and any
            // other type the second.
            args.put("feedbackType", feedbackMusic.getType() == 0 ? "反馈列表歌曲" : "二级库歌曲");
            ReportUtil.track2("click_accompanySongFeedback_songResultPopups_yes", args);

            EditTextUtils.hideKeyboard(singerEditText);
            EditTextUtils.hideKeyboard(songEditText);
        } catch (JSONException e) {
            // NOP
        }
    }

    /**
     * Static and holding the activity only weakly, so a pending submission does not keep a closed
     * screen alive; its toasts use App.getInstance(), so they still show when the activity is
     * gone.
     */
    private static class SubmitCallback implements HttpsUtils.Callback {

        private WeakReference<FeedbackMusicActivity> activityRef;

        public SubmitCallback(FeedbackMusicActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResult(int responseCode, String response, int method, Object extra) {
            // The loading dialog is dismissed on every reply, success or failure.
            LoadingDialogManager.dismissCurrent();
            if (responseCode == 200) {
                try {
                    String respose = new String(response);
                    JSONObject jsonObject = new JSONObject(respose);
                    // Success only when "response_data" is boolean true. If the field is missing
                    // or not a boolean, getBoolean throws and the catch shows the failure toast.
                    if (jsonObject.getBoolean("response_data")) {
                        // The success screen opens only if the activity still exists.
                        FeedbackMusicActivity activity = activityRef.get();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, FeedbackMusicSuccActivity.class));
                        }
                    } else {
                        TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.submit_feedback_fail));
                    }
                } catch (Exception e) {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.submit_feedback_fail));
                }
            } else {
                TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.submit_feedback_fail));
            }
        }
    }
}
