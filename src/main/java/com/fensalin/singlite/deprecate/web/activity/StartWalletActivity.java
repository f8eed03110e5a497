/*
 * Turns intent extras into one WalletLauncher.openWallet call and then finishes, showing no UI of
 * its own. Missing numeric extras fall back to defaults, and text that is not a number makes
 * Integer.parseInt throw.
 */
package com.fensalin.singlite.deprecate.web.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import app.model.H5Config;

import wallet.WalletLauncher;

public class StartWalletActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        // Defaults to "其他" only when the extra is absent; a present null value stays null.
        String entrance = in.hasExtra("extra_entrance") ? in.getStringExtra("extra_entrance") : "其他";
        String pannelStr = in.getStringExtra("extra_panel");
        // Empty or missing panel gives 0; for example, "2" gives 2.
        int pannel = TextUtils.isEmpty(pannelStr) ? 0 : Integer.parseInt(pannelStr);
        String newVerStr = in.getStringExtra("extra_new_ver");
        // Empty or missing version gives -1.
        int newVer = TextUtils.isEmpty(newVerStr) ? -1 : Integer.parseInt(newVerStr);
        WalletLauncher.openWallet(this,
                0,
                entrance,
                in.getStringExtra("extra_params"),
                "walletConfig",
                pannel,
                newVer,
                0,
                in.hasExtra("extra_h5config") ? (H5Config) in.getSerializableExtra("extra_h5config") : null);
        //使用后直接关闭自身
        finish();
    }
}
