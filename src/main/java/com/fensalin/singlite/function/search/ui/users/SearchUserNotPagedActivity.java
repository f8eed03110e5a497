/*
 * Searches users by nickname or id with one unpaged request and lists every match. A search starts
 * from the keyboard's search action, the toolbar menu item, or a tap on the empty view. doSearch
 * checks the trimmed keyword and the network, then posts a SearchUser request. Its callback parses
 * response_data into UserInfo2 objects for SearchUserAdapter. onResume, onPause and onDestroy
 * forward lifecycle steps to the adapter.
 */
package com.fensalin.singlite.function.search.ui.users;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.ResourceProvider;
import app.util.EditTextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;
import download2.NetworkUtils;

import analytics.ToolbarHelper;

import app.party.adapter.SearchUserAdapter;

import app.build.UrlConfig;

import dialog.LoadingDialog;

public class SearchUserNotPagedActivity extends BasicActivity implements View.OnClickListener{

	private NoDataView2 noDataView;
	private SearchUserAdapter adapter;
	private LoadingDialog loadingDialog;
	private EditText editText;
	private MenuItem searchMenuItem;
	private RecyclerView recyclerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_user2);
		initViews();
		initSearchBar();
		adapter = new SearchUserAdapter(this);
		recyclerView = (RecyclerView)findViewById(R.ViewIds.activity_search_user2_rv);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
	}
	
	private void initSearchBar(){
		editText = ToolbarHelper.addSearchBar(getToolbar(), this, clickListener);
		editText.setOnEditorActionListener((v,actionId,event)->{
			return handleEditorAction(v, actionId, event);
		});
		editText.setHint(ResourceProvider.getInstance().getString(R.string.input_uid_nick_to_search));
		editText.setTextAppearance(this, R.style.search_edit_text);
		// The keyboard opens on entry so typing can start at once.
		EditTextUtils.showKeyboard(editText);
	}
	
	private void initViews(){
		loadingDialog = new LoadingDialog(this);
		noDataView = findViewById(R.ViewIds.no_data_view);
		noDataView.setNoDataText(R.string.no_find_user);
		// The empty view forwards taps to onClick, which repeats the search.
		noDataView.setOnClickListener(this);
	}

	private boolean handleEditorAction(TextView v, int  actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			doSearch();
		}
		// Returns false for every action, so the event is not consumed even after a search starts.
		return false;
	}

	private void doSearch(){
		// Old results are cleared before validation, so an empty keyword or an offline state still
		// leaves an empty list.
		adapter.setData(new ArrayList<>());
		if(noDataView != null){
			noDataView.hide();
		}
		String keyword = editText.getText().toString().trim();
		if(TextUtils.isEmpty(keyword)){
			TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.please_input_nick_or_id));
			return;
		}
		// Offline, the empty view shows its load-fail state; tapping it retries through onClick.
		if(!NetworkUtils.isNetworkConnected()){
			noDataView.showLoadFail();
			TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
			return;
		}
		if(loadingDialog != null){
			loadingDialog.show();
		}
		// The request body holds the action name, the keyword, and the signed-in user's uid and
		// token from App.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "SearchUser");
		params.put("keyword", keyword);
		params.put("uid", App.getInstance().getUserId());
		params.put("token", App.getInstance().getToken());
		HttpsUtils.request(UrlConfig.indexUrl, "SearchUser", HttpsUtils.HttpMethod.POST, params, new HttpsUtils.Callback() {

			@Override
			public void onResult(final int responseCode, final String result, int flag, Object object) {
				// The dialog is hidden before the isFinishing check, so it is dismissed even while
				// the screen closes; results for a finishing activity are then discarded.
				if(loadingDialog != null){
					loadingDialog.hide();
				}
				if(isFinishing()){
					return;
				}
				// Only HTTP 200 is handled; any other code just ends the loading state.
				if (responseCode == 200) {
					try {
						JSONObject jObject = new JSONObject(result);
						JSONObject status = jObject.getJSONObject("response_status");
						// A non-empty error in response_status is shown as a toast, and the list
						// stays empty.
						if (status.getString("error") != null && !status.getString("error").equals(""))
							Toast.makeText(SearchUserNotPagedActivity.this, status.getString("error"), Toast.LENGTH_SHORT).show();
						else {
							JSONArray jArray = jObject.getJSONArray("response_data");
							ArrayList<UserInfo2> dataList = new ArrayList<UserInfo2>();
							int length = jArray.length();
							// Each array element is re-parsed from its string form into a
							// JSONObject for UserInfo2.parseJson.
							for (int i = 0; i < length; i++) {
								String userInfoStr = jArray.get(i).toString();
								UserInfo2 user = UserInfo2.parseJson(new JSONObject(userInfoStr));
								dataList.add(user);
							}
							adapter.setData(dataList);
							// An empty array shows the search-empty state rather than the
							// load-fail one.
							if(dataList.isEmpty()){
								noDataView.showSearchEmpty();
							}
						}
					} catch (JSONException e) {
						// Malformed JSON shows a toast and leaves the list that doSearch emptied
						// at its start.
						Toast.makeText(SearchUserNotPagedActivity.this, ResourceProvider.getInstance().getString(R.string.no_net), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}, 0, null);
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
		case R.ViewIds.no_data_root_layout:
			doSearch();
			break;
		default:
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item reuses the cancel_id id but is labelled search, and selecting it runs doSearch.
		searchMenuItem = menu.add(0, R.ViewIds.cancel_id, 0, ResourceProvider.getInstance().getString(R.string.search));
		MenuItemCompat.setShowAsAction(searchMenuItem, 6);
		searchMenuItem.setEnabled(true);
		return true;
	}

	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the screen; true is returned for every item, handled or not.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.ViewIds.cancel_id:
				doSearch();
				break;
		}
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adapter.onResultConsumed();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		adapter.markPending();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.unregister();
	}
	
}
