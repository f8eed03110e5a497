/*
 * Adapter used by DownloadedAccompaniesFragment. It forwards each song the base adapter reports as
 * ready to the fragment's onSongSelected, which does nothing in the fragment itself but can be
 * overridden by subclasses.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;

import app.music.Song;

import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter;

import java.util.ArrayList;

public final class DownloadedAccompaniesFragment$DownloadedSongbookAdapter extends SongbookAdapter {

    DownloadedAccompaniesFragment$DownloadedSongbookAdapter(DownloadedAccompaniesFragment fragment, Context context, ArrayList<Song> list, int spanCount) {
        super(context, list, spanCount);
        this.fragment = fragment;
    }

    @Override
    public void onSongReady(Song item) {
        fragment.onSongSelected(item);
    }

    final DownloadedAccompaniesFragment fragment;
}
