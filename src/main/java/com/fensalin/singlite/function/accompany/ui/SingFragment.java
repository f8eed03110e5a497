/*
 * Hosts the song-picking screen: it inflates its binding and embeds a SongbookRefreshFragment as a
 * child. It wires pull-to-refresh, clicks and dispatcher events so the refresh and event paths
 * reload the child's songs. The child reports back through a listener that stops the refresh
 * spinner. Event registration happens in onCreateView and is undone in onDestroy.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.SingFragmentBinding;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.navigation.NavUiHelper;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

public final class SingFragment extends BasicFragment implements View.OnClickListener, EventDispatcher.EventListener {
    private SingFragmentBinding binding;
    private SongbookRefreshFragment refreshFragment;

    private void addRefreshFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        final SingFragment fragment = this;
        // Reusing a child already restored under tag "1" avoids adding a duplicate after
        // recreation; only a newly built instance is added to the container.
        Fragment existing = fm.findFragmentByTag("1");
        refreshFragment = existing instanceof SongbookRefreshFragment ? (SongbookRefreshFragment) existing : new SongbookRefreshFragment();
        // The listener ignores the value it receives and just ends the refresh indicator.
        refreshFragment.setListener(s -> fragment.binding.refreshLayout.setRefreshing(false));
        if (refreshFragment != existing) {
            transaction.add(R.id.frSongbook, refreshFragment, "1");
        }
        // Allowing state loss lets the commit go through even after the host's state has been
        // saved, at the cost of the transaction not being kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    private void setupViews() {
        BackgroundBuilder.Companion.create(binding.tvSearchSongSinger).withColor(App.resolveColor(R.color.color_ABA4B7_8), ScreenUtil.dpToPx(25.5f));
        // Pull-to-refresh delegates to the child; if no child is set, nothing happens.
        binding.refreshLayout.setRefreshListener(() -> {
            if (refreshFragment != null) {
                refreshFragment.reloadSongs();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A null view yields id 0, so the comparisons below never dereference it.
        int id = v != null ? v.getId() : 0;
        if (id == binding.badge.getId()) {
            startActivity(new Intent(getContext(), MyAccompaniesActivity.class));
        } else if (id == binding.tvSearchSongSinger.getId()) {
            ReportUtil.trackName("search_enter_click");
            NavUiHelper.Navigator.openGlobalSearchDefault(NavUiHelper.navigator, 0, 1, null);
        } else if (id == binding.icon.getId()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SingFragmentBinding.create(inflater, container, false);
        binding.setClickListener(this);
        // Listens for events 200001 and 200002, both of which trigger the same reload in onEvent.
        EventDispatcher.getInstance().register(this, 200001, 200002);
        addRefreshFragment();
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (event != null) {
            Integer id = event.id;
            if ((id != null) && ((id == 200002)
                    || (id == 200001))) {
                if (refreshFragment != null) {
                    refreshFragment.reloadSongs();
                }
            }
        }
    }
}
