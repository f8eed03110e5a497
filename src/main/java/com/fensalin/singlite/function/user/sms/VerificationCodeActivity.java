/*
 * Screen that hosts SMSWebFragment for phone verification and returns its result to the caller.
 * Callers build the start intent through Launcher.createIntent; setupWebFragment forwards those
 * extras unchanged as the fragment's arguments, so the extra names must match the keys
 * SMSWebFragment reads. When the page reports a token, the callback sets result code 203 with
 * token, mobile, zoneCode and scene extras and closes the activity.
 */
package com.fensalin.singlite.function.user.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerificationCodeActivity extends Hilt_VerificationCodeActivity {
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * str is the country code, str2 the phone number and i the scene; null strings are allowed
         * and are simply left out of the page URL later.
         */
        public final Intent createIntent(Context context, String str, String str2, int i) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, VerificationCodeActivity.class);
            intent.putExtra("countryCode", str);
            intent.putExtra("phoneNo", str2);
            intent.putExtra("scene", i);
            return intent;
        }
    }


    @Override // com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity
    protected void setupWebFragment() {
        View rxToolbar = getToolbar();
        // Throws if the base activity provides no toolbar.
        Intrinsics.checkNotNull(rxToolbar);
        rxToolbar.setBackgroundColor(App.resolveColor(R.color.transparent));
        SMSWebFragment sMSWebFragment = new SMSWebFragment();
        // Function4 adapter that the fragment calls; invoke unboxes the scene and delegates to
        // onResult.
        final class ResultCallback extends Lambda<Unit> implements Function4<String, String, String, Integer, Unit> {
            ResultCallback() {
                super(4);
            }

            @Override
            public Unit invoke(String str, String str2, String str3, Integer num) {
                onResult(str, str2, str3, num.intValue());
                return Unit.INSTANCE;
            }

            public final void onResult(String str, String str2, String str3, int i) {
                Intrinsics.checkNotNullParameter(str, "token");
                Intrinsics.checkNotNullParameter(str2, "mobile");
                Intrinsics.checkNotNullParameter(str3, "zoneCode");
                Activity activity = VerificationCodeActivity.this;
                Intent intent = new Intent();
                intent.putExtra("token", str);
                intent.putExtra("mobile", str2);
                intent.putExtra("zoneCode", str3);
                intent.putExtra("scene", i);
                Unit unit = Unit.INSTANCE;
                // The caller must check for result code 203 and read the token, mobile, zoneCode
                // and scene extras; finish follows so the result is delivered.
                activity.setResult(203, intent);
                VerificationCodeActivity.this.finish();
            }
        }
        sMSWebFragment.setCallback(new ResultCallback());
        // Must be set before the transaction commits, since the fragment reads these arguments
        // when its web view becomes ready.
        sMSWebFragment.setArguments(getIntent().getExtras());
        this.webFragment = sMSWebFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "fm.beginTransaction()");
        // Kept in the inherited webFragment field and added into frame_layout under the
        // WebFragment tag.
        beginTransaction.add(R.id.frame_layout, this.webFragment, "WebFragment");
        beginTransaction.commit();
    }
}
