/*
 * Handles the server's reply to a song delete request sent by CustomAccompanyFragment.deleteSong.
 * It closes the loading dialog first, before any check. When the reply is an HTTP 200 whose JSON
 * reports success, it removes the first list entry with the same music id and refreshes the
 * adapter.
 */
package com.fensalin.singlite.function.accompany.ui;

import app.music.Song;

import app.util.ResponseParser;

import dialog.LoadingDialog;

import download2.HttpsUtils;

import org.json.JSONObject;

public final class CustomAccompanyFragment$DeleteSongCallback implements HttpsUtils.Callback {
    final LoadingDialog loadingDialog;
    final CustomAccompanyFragment fragment;
    final Song song;

    CustomAccompanyFragment$DeleteSongCallback(LoadingDialog loadingDialog, CustomAccompanyFragment fragment, Song song) {
        this.loadingDialog = loadingDialog;
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void onResult(int responseCode, String responseJson, int downloadSize, Object context) {
        loadingDialog.dismiss();
        // A non-200 code or a null body leaves the list untouched, but the dialog is already
        // closed, so the user is not left blocked.
        if (responseCode != 200 || responseJson == null) {
            return;
        }

        try {
            JSONObject json = new JSONObject(responseJson);
            if (ResponseParser.isSuccess(json)) {
                int count = fragment.getSongList().size();
                for (int i = 0; i < count; i++) {
                    // Entries are matched by music id, not by object. Returning right after the
                    // removal means only the first match goes and the loop never reads past the
                    // shortened list.
                    if (fragment.getSongList().get(i).getMusicId() == song.getMusicId()) {
                        fragment.getSongList().remove(i);
                        fragment.getAdapter().notifyDataSetChanged();
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
