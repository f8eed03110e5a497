/*
 * Hosts one FansListFragment that shows either the fans list or the followed-users list. Static
 * starters launch it from the application context. onCreate reads the list type and button type
 * from the intent, places the fragment with those values as its arguments, then sets up a white
 * toolbar whose title depends on the list type.
 */
package com.fensalin.singlite.function.mine.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;

import analytics.ToolbarHelper;

import app.util.ActivityStack;
import app.util.ResourceProvider;

public class FansListActivity extends BasicActivity {

    private static final String EXTRA_QUERY_TYPE = "extra_query_type";
    private static final String EXTRA_LIST_TYPE = "extra_btn_type";

    private int queryType;//2:查看粉丝列表 1:查看关注列表
    private int btnType;//关注按钮类型


    private void setupToolbar() {
        findViewById(R.id.real_tool_bar).setBackgroundColor(getResources().getColor(R.color.white, null));//设置纯白背景
        // Any queryType other than 2 gets the followed-users title.
        if (queryType == 2) {
            ToolbarHelper.setBackButton(getToolbar(), this, ResourceProvider.getInstance().getString(R.string.all_fans), clickListener);
        } else {//查看关注
            ToolbarHelper.setBackButton(getToolbar(), this, ResourceProvider.getInstance().getString(R.string.all_focus), clickListener);
        }
    }

    /**
     * The extras keys match the ones FansListFragment.setArguments reads, and replace with a tag
     * keeps a single fragment in the container.
     */
    private void showFansFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        FansListFragment fragment = new FansListFragment();
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_QUERY_TYPE, queryType);
        extras.putInt(EXTRA_LIST_TYPE, btnType);
        fragment.setArguments(extras);
        ft.replace(R.id.mFrameLayout, fragment, "mFansListFragment");
        ft.commit();
    }

    public static void startFansList() {
        Context context = App.getContext();
        Intent intent = new Intent(context, FansListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_QUERY_TYPE, 2);
        ActivityStack.startSafely(App.getContext(), intent);
    }

    public static void startFocusList() {
        Context context = App.getContext();
        Intent intent = new Intent(context, FansListActivity.class);
        Bundle bundle = new Bundle();
        // Opens the followed list with button type 1, which the fragment needs before it acts on
        // follow-button taps.
        bundle.putInt(EXTRA_QUERY_TYPE, 1);
        bundle.putInt(EXTRA_LIST_TYPE, 1);
        intent.putExtras(bundle);
        ActivityStack.startSafely(App.getContext(), intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        Intent intent = getIntent();
        // With no extras, the defaults open the fans list with button type 1.
        queryType = intent.getIntExtra(EXTRA_QUERY_TYPE, 2);
        btnType = intent.getIntExtra(EXTRA_LIST_TYPE, 1);
        // Both fields must be read before this point, because the fragment arguments and the
        // toolbar title come from them.
        showFansFragment();
        setupToolbar();
    }
}
