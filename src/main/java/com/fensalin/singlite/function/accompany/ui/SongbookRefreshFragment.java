/*
 * Shows songbook sections fetched through a SongbookViewModel as a vertical stack of
 * SongBookLayout views. Loading starts in onViewCreated and on each reloadSongs call. First-page
 * data replaces the stack, later chunks append to it, and like-list data fills the section flagged
 * as highlight. Observers are bound to the view lifecycle, and the host's listener gets "endLoad"
 * whenever a first page arrives.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.function.accompany.view.SongBookLayout;

import java.util.List;

import ui.callback.ValueListener;
import app.databinding.NoDataLinearBinding;
import dialog.LoadingDialogManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.music.Song;
import app.songs.SongSearchResult;
import app.util.LogUtil;
import accompany.viewmodel.SongbookViewModel;

public final class SongbookRefreshFragment extends BasicFragment {
    private NoDataLinearBinding binding;
    private final Lazy viewModel$delegate;
    private int columnCount;
    private final String logTag;
    private ValueListener listener;
    private SongBookLayout highlightLayout;

    public SongbookRefreshFragment() {
        // The view model is scoped to this fragment: the owner supplier returns the fragment
        // itself, resolved lazily in NONE mode, which means without locking.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // fragment 1.3's createViewModelLazy takes no creation extras; the factory supplier gives the owner's default.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SongbookViewModel.class),
                new ViewModelStoreSupplier(ownerLazy),
                new ViewModelFactorySupplier(this, ownerLazy));
        // columnCount starts at 1 and is set again by parseColumnCount in onCreateView.
        columnCount = 1;
        logTag = "SongbookRefreshFragment";
    }

    public static final String getLogTag(SongbookRefreshFragment fragment) {
        return fragment.logTag;
    }

    /**
     * The first call creates or fetches the view model from this fragment's store; later calls
     * return the cached instance.
     */
    private SongbookViewModel getViewModel() {
        return (SongbookViewModel) this.viewModel$delegate.getValue();
    }

    private void observeData() {
        final class FirstSongsCallback extends Lambda implements Function1 {
            FirstSongsCallback() {
                super(1);
            }

            /**
             * Handles a fresh first page. It ends the host's loading state and refreshes, then
             * removes, the current section views. It then shows a fail view for null, an empty
             * view for an empty list, or the sections otherwise; for example, 3 results hide the
             * placeholder and add 3 layouts.
             */
            public final void onFirstSongs(List<? extends SongSearchResult> songs) {
                LogUtil.d(getLogTag(SongbookRefreshFragment.this),
                        new StringBuilder().append("firstSongs:").append(songs != null ? songs.size() : 0).toString());
                ValueListener loadListener = SongbookRefreshFragment.this.getListener();
                if (loadListener != null) {
                    loadListener.onValueChanged("endLoad");
                }
                releaseSongLayouts();
                NoDataLinearBinding songBinding = binding;
                if (songBinding == null) {
                    // Throws if binding was never assigned, so the null assignment after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    songBinding = null;
                }
                songBinding.layout.removeAllViews();
                if (songs == null) {
                    songBinding.noDataView.showLoadFail();
                } else if (songs.isEmpty()) {
                    songBinding.noDataView.showEmpty();
                } else {
                    songBinding.noDataView.hide();
                    appendSongs(songs);
                }
            }

            @Override
            public Object invoke(Object o) {
                onFirstSongs((List) o);
                return Unit.INSTANCE;
            }
        }

        final class AppendedSongsCallback extends Lambda implements Function1 {
            AppendedSongsCallback() {
                super(1);
            }

            /**
             * Appends a further page after the current sections. Null or empty chunks change
             * nothing, and unlike first pages they neither notify the listener nor touch the
             * placeholder.
             */
            public final void onAppendedSongs(List<? extends SongSearchResult> songs) {
                LogUtil.d(getLogTag(SongbookRefreshFragment.this),
                        new StringBuilder().append("appendSongs:").append(songs != null ? songs.size() : 0).toString());
                if (songs != null && !songs.isEmpty()) {
                    appendSongs(songs);
                }
            }

            @Override
            public Object invoke(Object o) {
                onAppendedSongs((List) o);
                return Unit.INSTANCE;
            }
        }

        final class MvLikeCallback extends Lambda implements Function1 {
            MvLikeCallback() {
                super(1);
            }

            /**
             * Closes the loading dialog opened by onHighlightChanged, then fills the highlight
             * section, passing 2 as the second argument. Null results only close the dialog, and
             * nothing is filled if no highlight layout exists.
             */
            public final void onMvLikes(List<? extends Song> songs) {
                LoadingDialogManager.dismissCurrent();
                if (songs != null) {
                    SongBookLayout layout = highlightLayout;
                    if (layout != null) {
                        layout.setList(songs, 2);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onMvLikes((List) o);
                return Unit.INSTANCE;
            }
        }

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        getViewModel().getPagedSongs().observe(this.getViewLifecycleOwner(), new FunctionObserver(new FirstSongsCallback()));
        getViewModel().getPageChunks().observe(this.getViewLifecycleOwner(), new FunctionObserver(new AppendedSongsCallback()));
        getViewModel().getMvLikeList().observe(this.getViewLifecycleOwner(), new FunctionObserver(new MvLikeCallback()));
    }

    /**
     * Builds one SongBookLayout per result in list order, passing columnCount. A result whose
     * getLength() is 2 becomes the highlight section; if several match, the last one wins. Its
     * change callback triggers a like-list load.
     */
    private void appendSongs(List<? extends SongSearchResult> songs) {
        int index = 0;

        for (int size = songs.size(); index < size; ++index) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            SongBookLayout layout = new SongBookLayout(context, this.columnCount);
            SongSearchResult song = songs.get(index);
            layout.setData(song);
            if (song.getLength() == 2) {
                this.highlightLayout = layout;
                layout.setChangeCallback((v) -> {
                    onHighlightChanged(this, v);
                });
            }

            NoDataLinearBinding songBinding = this.binding;
            if (songBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                songBinding = null;
            }

            songBinding.layout.addView(layout);
        }

    }

    /**
     * Shows a loading dialog and asks the view model for like-list data; MvLikeCallback dismisses
     * the dialog when that data arrives.
     */
    private static void onHighlightChanged(SongbookRefreshFragment this$0, Object it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoadingDialogManager.showLoading(this$0.getContext());
        this$0.getViewModel().loadMVLikeData();
    }

    /**
     * A null or unparsable value falls back to a column count of 1.
     */
    private void parseColumnCount() {
        int count;
        try {
            String value = this.logTag;
            if (value != null) {
                count = Integer.parseInt(value);
            } else {
                count = 1;
            }
        } catch (Exception e) {
            count = 1;
        }

        this.columnCount = count;
    }

    /**
     * Calls refresh() on each SongBookLayout child of the container without removing it; other
     * views are skipped, and an empty container does nothing.
     */
    private void releaseSongLayouts() {
        NoDataLinearBinding songBinding = this.binding;
        if (songBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songBinding = null;
        }

        int childCount = songBinding.layout.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; ++i) {
                NoDataLinearBinding childBinding = this.binding;
                if (childBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    childBinding = null;
                }

                LinearLayout songbooks = childBinding.layout;
                Intrinsics.checkNotNullExpressionValue(songbooks, "binding.llSongbooks");
                View child = ViewGroupKt.get(songbooks, i);
                if (child instanceof SongBookLayout) {
                    ((SongBookLayout) child).refresh();
                }
            }

        }
    }

    /**
     * Restarts loading at page 0; the host's refresh and event handlers call it.
     */
    public final void reloadSongs() {
        this.getViewModel().loadHomePagedSongbook(0);
    }

    public final ValueListener getListener() {
        return this.listener;
    }

    /**
     * The host sets this to receive "endLoad" once a first page has been handled.
     */
    public final void setListener(ValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setShowsDialog(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated through data binding and cast to NoDataLinearBinding; the layout's binding
        // class must match or the cast fails.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_songbook,
                container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…ngbook, container, false)");
        this.binding = (NoDataLinearBinding) inflated;
        // The column count is set before the observers are registered, since appendSongs reads it
        // when building layouts.
        this.parseColumnCount();
        this.observeData();
        NoDataLinearBinding songBinding = this.binding;
        if (songBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songBinding = null;
        }

        return songBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseSongLayouts reads binding, so it throws if onCreateView never ran; clearing
        // highlightLayout then drops the last highlight view reference.
        this.releaseSongLayouts();
        this.highlightLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Starts the initial load of page 0 once the view exists, after onCreateView has
        // registered the observers.
        this.getViewModel().loadHomePagedSongbook(0);
    }

}
