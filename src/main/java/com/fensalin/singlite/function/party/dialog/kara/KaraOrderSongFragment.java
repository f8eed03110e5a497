/*
 * Switches one content container between a song-list child fragment and a search child fragment.
 * The view starts on the list. Focusing the search box swaps in the search fragment and shows the
 * submit text, and tapping the submit text swaps the list back and clears the input. A confirmed
 * query is forwarded to the search fragment, and each child fragment is created on first use and
 * reused afterwards.
 */
package com.fensalin.singlite.function.party.dialog.kara;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.KaraOrderSongFragmentBinding;
import app.ext.CommonExtensionsKt;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.views.SpecialEditTextLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class KaraOrderSongFragment extends BasicFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView. Every other use happens from onViewCreated or later.
     */
    private KaraOrderSongFragmentBinding binding;


    /**
     * Stays null until the search box first gains focus, so a confirm before then does nothing.
     */
    private KaraSearchSongFragment searchFragment;

    private KaraSongListFragment songListFragment;

    private void setupViews() {
        binding.setClickListener(this);
        binding.searchLayout.setHint(CommonExtensionsKt.getStringRes(R.string.input_singer_song));
        // A null input is dropped. Otherwise the text goes to the search fragment only if it has
        // been created.
        binding.searchLayout.setConfirmCallback(input -> {
            String text = (String) input;
            if (text==null) return;
            if (searchFragment!=null) searchFragment.search(text);
            return;
        });
        // Called during setup so the container starts on the list, with empty input and the submit
        // text hidden.
        showSongList();
        SpecialEditTextLayout layout = binding.searchLayout;

        // Focusing the input switches to search; losing focus clears it.
        layout.setFocusedCallback(hasFocus -> {
            if ((Boolean) hasFocus)
                showSearchFragment();
            else
                binding.searchLayout.clearInput();
            return Unit.INSTANCE;
        });

        // Tapping delete refocuses the box and shows the keyboard.
        layout.setOnClickDel(() -> {
            layout.focusAndShowKeyboard();
            return Unit.INSTANCE;
        });

    }

    private void showSongList() {
        if (songListFragment==null) {
            songListFragment = new KaraSongListFragment();
        }
        // Returning to the list always clears the query.
        binding.searchLayout.clearInput();
        binding.submitText.setVisibility(View.GONE);

        // replace leaves only one child in lyContent. The commit is asynchronous, so the swap
        // happens later.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.lyContent, songListFragment)
                .commit();
    }

    private void showSearchFragment() {
        if (searchFragment == null) {
            searchFragment = new KaraSearchSongFragment();
        }
        // The submit text is visible only while search is shown, and tapping it returns to the
        // list.
        binding.submitText.setVisibility(View.VISIBLE);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.lyContent, searchFragment)
                .commit();


    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only the submit text is handled here. Other views routed through the binding listener
        // are just tracked.
        if (view == binding.submitText) {
            showSongList();
        }


        // Runs for every click, handled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to the container here; the fragment manager adds the returned
        // view.
        this.binding = KaraOrderSongFragmentBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }
}
