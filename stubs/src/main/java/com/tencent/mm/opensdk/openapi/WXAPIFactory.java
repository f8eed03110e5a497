// Stand-in for the WeChat SDK: a share is taken at once as done; the answer (errCode 0) goes back to the app's
// <package>.wxapi.WXEntryActivity as WeChat would send it, when the app declares one.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "_wxapi_stand_in_err_code";
    private static final String EXTRA_TRANSACTION = "_wxapi_stand_in_transaction";
    private static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<>());

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The requests sent so far, oldest first. */
    public static List<BaseReq> getSentRequests() {
        return new ArrayList<>(SENT);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String id) {
            appId = id;
            return true;
        }

        @Override
        public void unregisterApp() {
            appId = null;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true here, whereas the SDK checks whether WeChat is on the device.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // WeChat is never opened: the request is recorded and answered at once as a success
            // (errCode 0), whereas in the SDK the answer depends on what the user does in WeChat.
            SENT.add(req);
            Log.i("WXAPI", "sendReq " + req.getClass().getSimpleName() + " " + req.transaction);
            Intent answer = new Intent()
                    .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"))
                    .putExtra(EXTRA_ERR_CODE, 0)
                    .putExtra(EXTRA_TRANSACTION, req.transaction)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(answer, 0) != null) {
                context.startActivity(answer);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
