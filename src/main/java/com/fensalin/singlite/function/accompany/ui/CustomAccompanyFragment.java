/*
 * Shows a paged list of one user's imported songs, fetched from the server 20 at a time, and lets
 * the logged-in user delete their own songs after confirming. Each time the fragment becomes
 * visible, page resets to 1 and loadSongs runs, and the adapter's load-more listener calls
 * loadSongs again for the next page. The reply handler clears the list on page 1, copies a flag
 * from the device database, advances page, and switches load-more and the empty view. A long press
 * opens a confirm dialog whose Yes button calls deleteSong, and
 * CustomAccompanyFragment$DeleteSongCallback handles that reply.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.billing.SearchApi;
import app.build.UrlConfig;
import app.datacenter.dao.SongDaoKt;
import app.databinding.CustomAccompanyBinding;
import app.eventbus.EventDispatcher;
import app.ext.CommonExtensionsKt;
import app.music.Song;
import app.util.ResourceProvider;
import app.util.ResponseParser;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment;
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter;

import dialog.LoadingDialog;
import dialog.RcDialog;
import dialog.TextTipDialog;

import download2.HttpsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class CustomAccompanyFragment extends BasicLazyLoadFragment implements AdapterView.OnItemLongClickListener {

    public static final int SPAN_COUNT = 8;
    public static final Companion Companion = new Companion();

    public CustomAccompanyBinding binding;
    public SongbookAdapter adapter;

    /**
     * Holds every page loaded so far. loadSongs clears it on page 1 and appends later pages, and
     * the delete callback removes entries from it before notifying the adapter.
     */
    private final ArrayList<Song> songList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only after a success reply, so a failed
     * request asks for the same page again on the next load-more.
     */
    private int page = 1;
    /**
     * User whose songs are listed, sent as self_uid. It defaults to the logged-in user and may be
     * replaced by the uid argument in onViewCreated, and delete is offered only while the two are
     * equal.
     */
    private int userId = App.getInstance().getUserId();

    /**
     * Load-more callback. The previous success reply has already advanced page, so this asks for
     * the following page.
     */
    private static final void onLoadMore(CustomAccompanyFragment fragment) {
        fragment.loadSongs();
    }

    /**
     * Builds a centered yes/no dialog. Yes sends the delete request for this song, and No only
     * cancels the dialog.
     */
    private final void showDeleteConfirm(Song song) {
        TextTipDialog dialog = new TextTipDialog(getContext());
        dialog.setGravity(Gravity.CENTER);
        dialog.setTitle(ResourceProvider.getInstance().getString(R.string.tip));
        dialog.setMessage(ResourceProvider.getInstance().getString(R.string.make_sure_del));

        dialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.no),
                (dialog2, which) -> onDeleteCancel(dialog2, which));

        dialog.setOkButton(ResourceProvider.getInstance().getString(R.string.yes),
                (dialog2, which) -> onDeleteConfirm(this, song, dialog2, which));

        dialog.show();
    }

    /**
     * Shows a loading dialog, then sends MusicImport.delete with the caller's uid, token and the
     * song's music id. The callback dismisses the dialog and removes the song only if the server
     * reports success.
     */
    public final void deleteSong(final Song song) {
        LoadingDialog loadingDialog = new LoadingDialog(requireActivity());
        loadingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "MusicImport.delete");
        params.put("uid", App.getInstance().getUserId());
        String token = App.getInstance().getToken();
        params.put("token", token);
        params.put("music_id", song.getMusicId());

        HttpsUtils.request(UrlConfig.indexUrl, "MusicImport.delete", HttpsUtils.HttpMethod.GET, params, new CustomAccompanyFragment$DeleteSongCallback(loadingDialog, this, song), 0, null);
    }


    private static final void onDeleteCancel(RcDialog dialog, int which) {
        dialog.cancel();
    }

    private static final void onDeleteConfirm(CustomAccompanyFragment fragment, Song song, RcDialog dialog, int which) {
        fragment.deleteSong(song);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Every time the fragment becomes visible the list restarts from page 1, so the page-1
        // reply replaces whatever rows were loaded before.
        if (isVisibleToUser) {
            this.page = 1;
            loadSongs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CustomAccompanyBinding inflate = CustomAccompanyBinding.inflate(inflater, container, false);
        setBinding(inflate);
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getAdapter().release();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the logged-in user may delete. When the list shows another user's songs, the long
        // press is not consumed and no dialog appears.
        if (userId != App.getInstance().getUserId()) {
            return false;
        }
        // position indexes songList directly, the same list the adapter was built over in
        // onViewCreated.
        Song song = this.songList.get(position);
        showDeleteConfirm(song);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The color and uid arguments are optional. A missing key falls back to a transparent
            // background and to the logged-in user.
            getBinding().getRoot().setBackgroundColor(requireArguments().getInt("color", CommonExtensionsKt.colorRes(R.color.transparent)));
            this.userId = requireArguments().getInt("uid", App.getInstance().getUserId());
        }

        getBinding().list.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentActivity requireActivity = requireActivity();
        setAdapter(new SongbookAdapter(requireActivity, this.songList, 0));
        getAdapter().disableItemAnimations(getBinding().list);
        getAdapter().setLoadMoreEnabled(true);
        getAdapter().setViewStyle(0);
        // Only the long-click listener is registered; it leads to the delete dialog.
        getAdapter().setOnItemClickListener(null, (listAdapter, position) -> onItemLongClick(null, null, position, position));
        getAdapter().setOnLoadMoreListener(() -> onLoadMore(this));
        getBinding().list.setAdapter(getAdapter());
    }

    /**
     * uid and token identify the caller, while self_uid chooses whose songs are listed. The
     * handler ignores a response whose requested page no longer matches the current page.
     */
    public final void loadSongs() {
        final int requestPage = this.page;
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "MusicImport.getMyMusic");
        params.put("uid", App.getInstance().getUserId());
        String token = App.getInstance().getToken();
        params.put("token", token);
        params.put("self_uid", this.userId);
        params.put("page", this.page);
        // Page size of 20. The reply handler reads exactly 20 returned songs as a sign that
        // another page may exist.
        params.put("size", 20);

        HttpsUtils.request(UrlConfig.indexUrl, "MusicImport.getMyMusic", HttpsUtils.HttpMethod.GET, params, new HttpsUtils.Callback() {
            @Override
            public void onResult(int responseCode, String responseJson, int downloadSize, Object context) {
                // For example, if the page-3 request is still in flight when the fragment becomes
                // visible again, page becomes 1 and the page-3 reply is dropped because 3 differs
                // from 1.
                if (requestPage != CustomAccompanyFragment.this.getPage()) {
                    return;
                }
                boolean hasMore = false;
                // On page 1 the list is emptied and load-more is re-enabled before parsing, so
                // even a failed first request clears the old rows.
                if (CustomAccompanyFragment.this.getPage() == 1) {
                    CustomAccompanyFragment.this.getSongList().clear();
                    CustomAccompanyFragment.this.getAdapter().setLoadMoreEnabled(true);
                    CustomAccompanyFragment.this.getAdapter().setHasMore(true);
                }

                if (responseCode == 200 && responseJson != null) {
                    try {
                        JSONObject json = new JSONObject(responseJson);
                        if (ResponseParser.isSuccess(json)) {
                            JSONObject data = ResponseParser.getResponseData(json);
                            if (CustomAccompanyFragment.this.getPage() == 1) {
                                // Only the first page's reply posts the total count, carried in
                                // payloadG. A missing total posts 0.
                                EventDispatcher.Event event = new EventDispatcher.Event(10669);
                                event.payloadG = data.optInt("total", 0);
                                EventDispatcher.getInstance().post(event);
                            }

                            // Songs are parsed from the whole raw response string, not from the
                            // data object.
                            ArrayList<Song> songs = SearchApi.parseSearchResults(responseJson);
                            if (songs != null) {
                                // Local songs for the logged-in user are queried once per reply
                                // and then compared by id with every remote song.
                                List<Song> locals = SongDaoKt.queryWithAllBelongSelfNullYoutube(App.getInstance().getDatabase().getSongDao(), 0, App.getInstance().getUserId());
                                // Copy the local flag onto songs that are already stored on the device
                                for (Song song : songs) {
                                    if (locals != null) {
                                        int size = locals.size();
                                        for (int i = 0; i < size; i++) {
                                            // A song gets sampleRate 1 only when a local row has
                                            // the same id and sampleRate 1, and otherwise it keeps
                                            // its parsed value. For example, remote id 42 against
                                            // local id 42 with sampleRate 1 becomes 1, while a
                                            // local match with sampleRate 0 leaves it unchanged.
                                            if (song.getId() == locals.get(i).getId() && locals.get(i).getSampleRate() == 1) {
                                                song.setSampleRate(1);
                                                break;
                                            }
                                        }
                                    }
                                }
                                CustomAccompanyFragment.this.getSongList().addAll(songs);
                            }
                            CustomAccompanyFragment fragment = CustomAccompanyFragment.this;
                            // page advances after any success reply, even a short one, so the next
                            // load-more asks for the following page.
                            fragment.setPage(fragment.getPage() + 1);
                            // Exactly 20 songs leaves load-more on. Returning 19 or fewer songs, a
                            // failed request or an exception while parsing keeps hasMore false,
                            // which turns load-more off below.
                            if (songs.size() == 20) {
                                hasMore = true;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                if (!hasMore) {
                    CustomAccompanyFragment.this.getAdapter().setLoadMoreEnabled(false);
                    CustomAccompanyFragment.this.getAdapter().setHasMore(false);
                }

                // The empty view and the list swap based on the list size after this reply, failed
                // requests included.
                if (CustomAccompanyFragment.this.getSongList().size() == 0) {
                    CustomAccompanyFragment.this.getBinding().emptyView.show();
                    CustomAccompanyFragment.this.getBinding().list.setVisibility(View.GONE);
                } else {
                    CustomAccompanyFragment.this.getBinding().emptyView.hide();
                    CustomAccompanyFragment.this.getBinding().list.setVisibility(View.VISIBLE);
                }
                CustomAccompanyFragment.this.getAdapter().notifyDataSetChanged();
            }
        }, 2, null);
    }

    public final CustomAccompanyBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(CustomAccompanyBinding _binding) {
        this.binding = _binding;
    }

    public final SongbookAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(SongbookAdapter _adapter) {
        this.adapter = _adapter;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int _page) {
        this.page = _page;
    }

    public final ArrayList<Song> getSongList() {
        return this.songList;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
