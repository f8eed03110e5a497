/*
 * Launch entry that forwards to MainActivity. It increments App.launchCount, starts MainActivity
 * with no transition animation and finishes itself. When it is not the task root and was started
 * by a launcher MAIN intent, it finishes at once without starting anything, which returns the user
 * to the task already running.
 */
package com.fensalin.singlite.function.launch.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fensalin.singlite.App;

import kotlin.jvm.internal.Intrinsics;

import evlavia.EvlaViaRules;
import evlavia.EvlaViaTarget;

public final class SplashActivity extends AppCompatActivity implements EvlaViaTarget {

    @Override
    public boolean isAlive() {
        // Returns whatever EvlaViaRules.isAttackAllowed reports for this activity.
        return EvlaViaRules.isAttackAllowed(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER")) {
            String action = getIntent().getAction();
            if (action != null && Intrinsics.areEqual(action, Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        App.launchCount++;
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
    }
}
