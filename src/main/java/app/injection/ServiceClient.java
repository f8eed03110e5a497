package app.injection;

import android.content.Context;

/**
 * A client built by ClientFactory from the context and a ServiceConfig.
 */
public final class ServiceClient {
    private final Context context;
    private final ServiceConfig config;

    public ServiceClient(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
