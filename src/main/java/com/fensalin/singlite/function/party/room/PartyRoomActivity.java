/*
 * Shows one party room. onCreate and onNewIntent both hand their intent to showRoomFragment, which
 * reads the PartyRoom from the "party" extra and places a MovieRoomFragment or PartyRoomFragment
 * in the lyRoot container. Without a valid room, the activity finishes. Every finish calls
 * RoomEventTracker.trackBackPat, and onDestroy releases all guide dialogs.
 */
package com.fensalin.singlite.function.party.room;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.FrameLayoutBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.service.MediaService;
import com.fensalin.singlite.function.party.room.movie.MovieRoomFragment;

import app.guide2.GuideDialogManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import app.analytics.PartyTypes;

import app.util.StatusBarUtils;

import app.party.tracking.RoomEventTracker;

public final class PartyRoomActivity extends Hilt_PartyRoomActivity implements PartyRoomEntryPoint {
    private FrameLayoutBinding binding;

    private final void showRoomFragment(Intent intent) {
        // Broadcast before the room check, so the stop action goes out even when the activity then
        // finishes.
        App.getInstance().sendBroadcast(new Intent(MediaService.MusicReceiver.ACTION_STOP));
        Serializable param = null;
        if (intent != null) {
            param = intent.getSerializableExtra("party");
        }
        PartyRoom room = null;
        // A missing extra and a value of another type both leave room null.
        if (param instanceof PartyRoom) {
            room = (PartyRoom) param;
        }
        if (room == null) {
            this.finish();
        } else {
            Fragment fragment;
            // Sing-party types get the movie room fragment; every other type gets
            // PartyRoomFragment.
            if (PartyTypes.INSTANCE.isSingParty(room.oblerexType)) {
                fragment = new MovieRoomFragment();
            } else {
                fragment = new PartyRoomFragment();
            }
            // The fragment receives all intent extras, the "party" room included; intent is
            // non-null here because room was read from it.
            fragment.setArguments(intent.getExtras());
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
            // replace removes whatever fragment is in lyRoot, so a new intent leaves a single room
            // fragment showing.
            fragmentTransaction.replace(R.id.lyRoot, fragment);
            // Allows the commit after state has been saved, for example from onNewIntent, instead
            // of throwing; the change can be lost if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on every finish, including the one triggered by a missing room.
        new RoomEventTracker().trackBackPat(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.ac_party_room);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.ac_party_room)");
        this.binding = (FrameLayoutBinding) contentBinding;
        StatusBarUtils.setStatusBarMode(this, false);
        this.showRoomFragment(this.getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GuideDialogManager.getInstance().releaseAll();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for the running activity rebuilds the room fragment from that intent.
        this.showRoomFragment(intent);
    }
}
