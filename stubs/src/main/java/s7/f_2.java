// Stand-in for Play services' GoogleApiClient under its shrunk name s7.f_2: connects at once (f), and tells the
// connection callbacks (b_2.d onConnected); e clears the account, g disconnects, q stops auto-manage.
package s7;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

public class f_2 {
    /** ConnectionCallbacks: d onConnected, b onConnectionSuspended. */
    public interface b_2 {
        void d(Bundle connectionHint);

        void b(int cause);
    }

    /** OnConnectionFailedListener. */
    public interface c_2 {
        void c(ConnectionResult result);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    final Context context;
    b_2 callbacks;
    c_2 failedListener;
    FragmentActivity autoManaged;
    GoogleSignInOptions options;
    private boolean connected;

    f_2(Context context) {
        this.context = context;
    }

    public GoogleSignInOptions getSignInOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }

    /** connect */
    public void f() {
        main.post(() -> {
            connected = true;
            if (callbacks != null) {
                callbacks.d(null);
            }
        });
    }

    /** clearDefaultAccountAndReconnect: the stand-in keeps no default account. */
    public void e() {
    }

    /** disconnect */
    public void g() {
        connected = false;
    }

    /** stopAutoManage */
    public void q(FragmentActivity activity) {
        if (autoManaged == activity) {
            autoManaged = null;
        }
    }

    /** Builder */
    public static final class a_2 {
        private final f_2 client;

        public a_2(Context context) {
            client = new f_2(context);
        }

        /** enableAutoManage */
        public a_2 g(FragmentActivity activity, c_2 listener) {
            client.autoManaged = activity;
            client.failedListener = listener;
            return this;
        }

        /** addConnectionCallbacks */
        public a_2 c(b_2 callbacks) {
            client.callbacks = callbacks;
            return this;
        }

        /** addApi */
        public a_2 b(Object api, GoogleSignInOptions options) {
            client.options = options;
            return this;
        }

        /** build */
        public f_2 e() {
            return client;
        }
    }
}
