/*
 * Owns one shared b_2 instance and runs its c(Context) step on a background thread when initialize
 * is first called, with a volatile flag making later calls return at once; getSaltPrefs returns
 * that same instance whether or not the step has finished.
 */
package app.auth;

import android.content.Context;

import java.util.concurrent.Executors;

import eo.b_2;

public final class EncryptedPrefsInitializer {
    private static final b_2 encryptionSaltPrefs = new b_2("com.linecorp.linesdk.sharedpreference.encryptionsalt");
    private static volatile boolean initialized = false;

    private static final class InitializeTask implements Runnable {
        private final Context context;

        InitializeTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            EncryptedPrefsInitializer.encryptionSaltPrefs.c(this.context);
        }
    }

    public static b_2 getSaltPrefs() {
        return encryptionSaltPrefs;
    }

    public static void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            // Passes the application context rather than the caller's, so the background task
            // holds no reference to an Activity.
            Executors.newSingleThreadExecutor().execute(new InitializeTask(context.getApplicationContext()));
        }
    }
}
