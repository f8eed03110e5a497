// Stand-in for the LINE SDK's string cipher under its shrunk name eo.b_2: keeps its encryption salt in the named shared preferences.
package eo;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Base64;

public class b_2 {

    private final String sharedPreferenceName;

    public b_2(String sharedPreferenceName) {
        this.sharedPreferenceName = sharedPreferenceName;
    }

    /** Makes the salt once (16 random bytes) and keeps it; later calls find it there. */
    public void c(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
        if (!prefs.contains("salt")) {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            prefs.edit().putString("salt", Base64.getEncoder().encodeToString(salt)).apply();
        }
    }
}
