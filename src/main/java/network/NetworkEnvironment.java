/*
 * Chooses the server environment from UrlConfig flags and, for non-release builds, tells the base
 * class which host to use for a request. The test flag takes precedence, so isTestServer gives
 * DEBUG even when isYServer is also set.
 */
package network;

import com.fensalin.joyparty.R;

import app.build.UrlConfig;

import app.environment.BaseNetworkEnvironment;
import app.environment.Endpoint;
import app.environment.Environment;

import app.util.ResourceProvider;

import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkEnvironment extends BaseNetworkEnvironment {
    @Override
    public Environment environment() {
         return UrlConfig.isTestServer ?
                 Environment.DEBUG:
                 (UrlConfig.isYServer ? Environment.PRE : Environment.RELEASE);
    }

    @Override
    public Endpoint endpointFor(Request origin, Environment environment) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(environment, "environment");
        // RELEASE yields no Endpoint. PRE pairs the host taken from the request URL with the
        // domain string resource prefixed by y.act., and every other environment uses the t.act.
        // prefix.
        switch (environment) {
            case RELEASE:
                return null;
            case PRE:
                return new Endpoint(hostOf(origin.url()),
                        "y.act." + ResourceProvider.instance().getString(R.string.real_domain));
            default:
                return new Endpoint(hostOf(origin.url()),
                        "t.act." + ResourceProvider.instance().getString(R.string.real_domain));
        }
    }
}
