/*
 * Activity that shows the songbook layout and reports a "choose_song_display" tracking event each
 * time it is created.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.os.Bundle;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;

import app.diagnostics.ReportUtil;

public class SongbookActivity extends BasicActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_songbook);
        ReportUtil.trackName("choose_song_display");
    }
}
