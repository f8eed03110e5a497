package start;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does for the app that Robolectric leaves out: a bound service is created and its
 * binder handed to the connection (Robolectric hands null). Tests and the start command call
 * {@link #bindServices} before the first activity opens.
 */
public final class AppStart {
    private static final String[] BOUND = {
            "com.fensalin.singlite.deprecate.service.HSingService",
            "com.fensalin.singlite.deprecate.service.MediaService",
    };

    private AppStart() {
    }

    @SuppressWarnings("unchecked")
    public static void bindServices(Application app) throws ClassNotFoundException {
        for (String name : BOUND) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            Intent intent = new Intent(app, cls);
            Service service = Robolectric.buildService(cls, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls), service.onBind(intent));
        }
    }
}
