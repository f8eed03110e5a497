/*
 * Lists songs stored on the device through a RefreshListPresenter fed by a LocalSongPager,
 * optionally filtered by a keyword. setupViews runs from onViewCreated, builds the pager, adapter
 * and presenter, and requests the first page. setKeyword updates the pager and reloads from the
 * first page once those exist. A long press opens a confirm dialog whose Delete button passes the
 * song to the pager's addSong and removes the row from the adapter. onDestroyView releases the
 * presenter and the adapter.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewNoListDataRefreshFillBinding;
import app.download.LocalSongPager;
import app.music.Song;
import app.music2.MusicTypeChecker;
import app.util.StringHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter;

import dialog.RcDialog;
import dialog.TextTipDialog;

import java.util.ArrayList;

import app.base.BaseListAdapter;

import ui.list.RefreshListPresenter;

/**
 * 已下载的伴奏类
 */
public class DownloadedAccompaniesFragment extends BasicFragment implements BaseListAdapter.OnItemLongClickListener {

    /**
     * Returns 7 here, and subclasses may override it. The value becomes the adapter's third
     * constructor argument and is also passed to MusicTypeChecker.isSpecialType.
     */
    protected int getSpanCount() {
        return spanCount;
    }

    /**
     * extraCount is never assigned in this class, so this returns 0 unless overridden. The value
     * becomes the adapter's view style.
     */
    protected int getExtraCount() {
        return extraCount;
    }

    private void setupViews() {
        // A null keyword becomes an empty string. A keyword stored by setKeyword before the view
        // existed is applied here when the pager is built.
        helper = new LocalSongPager(keyword != null ? keyword : "");
        adapter = new DownloadedAccompaniesFragment$DownloadedSongbookAdapter(this, requireContext(), new ArrayList<>(), getSpanCount());
        adapter.setViewStyle(getExtraCount());
        if (adapter != null) {
            adapter.disableItemAnimations(binding.listView);
        }

        if (adapter != null) {
            // A menu-click handler is supplied only when isSpecialType accepts the span count, and
            // otherwise null is passed. In both cases this fragment is the long-click listener.
            adapter.onListChanged(MusicTypeChecker.INSTANCE.isSpecialType(getSpanCount())
                            ? (baseAdapter, position) -> onItemMenuClick(baseAdapter, position) : null,
                    this);
        }
        binding.emptyView.setBackgroundImg(R.drawable.comm_none_default_img_accompany);
        loader = new RefreshListPresenter<>(requireContext(),
                adapter,
                binding.listView,
                binding.emptyView,
                binding.refreshLayout,
                binding.loadingView,
                helper);
        // The recycler view is configured before the empty texts are set and the first page is
        // requested.
        loader.setupRecyclerView();
        if (loader != null) {
            loader.setEmptyTexts(
                    App.getLocalizedString(R.string.no_data),
                    "",
                    0
            );
        }
        if (loader != null) {
            loader.requestFirstPage();
        }
    }

    private static final void onItemMenuClick(BaseListAdapter baseAdapter, int position) {
    }

    /**
     * Runs from the Delete button. It passes the song to addSong, removes the row at the
     * long-pressed position from the adapter, then dismisses the dialog.
     */
    private static final void onDeleteConfirm(DownloadedAccompaniesFragment fragment, Song song, int position, RcDialog dialog, int which) {
        if (fragment.helper != null) {
            fragment.helper.addSong(song);
        }
        if (fragment.adapter != null) {
            fragment.adapter.removeSongAt(position);
        }
        dialog.dismiss();
    }

    private ViewNoListDataRefreshFillBinding binding;
    private SongbookAdapter adapter;
    private String keyword;
    private RefreshListPresenter<Song> loader;
    private LocalSongPager helper;
    private final int spanCount = 7;
    private int extraCount;

    protected final RefreshListPresenter<Song> getLoader() {
        return loader;
    }

    public void onSongSelected(Song song) {
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
        // Before setupViews runs, helper and loader are null, so only the field is stored for
        // setupViews to read later.
        if (this.helper != null) {
            this.helper.setKeyword(keyword);
        }
        if (this.loader != null) {
            this.loader.requestFirstPage();
        }
    }

    @Override
    public boolean onItemLongClick(BaseListAdapter<?> baseAdapter, final int position) {
        TextTipDialog dialog = new TextTipDialog(getContext());
        // The title is read once when the dialog opens. The same Song object and position are
        // captured for the Delete button.
        Song selectedSong = adapter != null ?
                (Song) adapter.getItem(position) : null;
        dialog.setMessage(StringHelper.formatLocale(App.getLocalizedString(R.string.delete_song_name_s), selectedSong != null ? selectedSong.title : null));
        dialog.setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setOkButton(App.getLocalizedString(R.string.delete), (dialog2, which) -> {
            onDeleteConfirm(this, selectedSong, position, dialog2, which);
        });
        // Cancel is given a null listener.
        dialog.setCancelButton(App.getLocalizedString(R.string.cancel), null);
        dialog.show();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the fragment appear as an ordinary embedded view rather than as a dialog window.
        setShowsDialog(false);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.view_no_list_data_refresh_fill, container, false);
        this.binding = (ViewNoListDataRefreshFillBinding) viewBinding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the adapter. The null checks cover a view destroyed
        // before setupViews ran.
        if (this.loader != null) {
            this.loader.release();
        }
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}
