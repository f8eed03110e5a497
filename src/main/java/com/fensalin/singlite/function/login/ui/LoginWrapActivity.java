/*
 * Hosts a LoginFragment in the frame_login container of ac_login_wrap, while its Hilt base class
 * handles injection; closing the activity plays no exit animation.
 */
package com.fensalin.singlite.function.login.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.login.ui.fragment.LoginFragment;

public final class LoginWrapActivity extends Hilt_LoginWrapActivity {
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that the zero transition applies to this close.
        overridePendingTransition(0, 0);
    }

    @SuppressLint("CommitTransaction")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login_wrap);
        // replace runs on every onCreate, including after recreation, so a new LoginFragment takes
        // the place of any restored one.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_login, new LoginFragment())
                .commit();
    }
}
