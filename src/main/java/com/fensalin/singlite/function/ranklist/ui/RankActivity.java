/*
 * Hosts the rank screen: it inflates activity_coin_rank and places a new RankFragment into
 * R.id.flRank, passing the intent's local_scene integer on as the fragment's argument.
 */
package com.fensalin.singlite.function.ranklist.ui;

import android.os.BaseBundle;
import android.os.Bundle;

import com.fensalin.joyparty.R;

public final class RankActivity extends Hilt_RankActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_coin_rank);
        BaseBundle extras = this.getIntent().getExtras();
        // Missing extras and a missing key both fall back to -9999, so the fragment always
        // receives a local_scene value.
        int localScene = extras != null ? extras.getInt("local_scene", -9999) : -9999;
        RankFragment fragment = new RankFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("local_scene", localScene);
        fragment.setArguments(arguments);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.flRank, fragment).commit();
    }
}
