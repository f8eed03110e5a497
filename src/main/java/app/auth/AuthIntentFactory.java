/*
 * Builds the authentication Intent for an Activity by handing the channel id and
 * LineAuthenticationParams to one of two a_2 builders.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;

import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.a_2;

import java.util.ArrayList;

public final class AuthIntentFactory {
    public static int requestCode = 1;
    public ArrayList<Object> pendingRequests = new ArrayList<>();

    public static Intent createAuthIntent(Activity activity, boolean selectFirst, String channelId, LineAuthenticationParams lineAuthenticationParams) {
        // true routes to a_2.b and false to a_2.c, both with identical arguments.
        if (selectFirst) {
            return a_2.b(activity, channelId, lineAuthenticationParams);
        }
        return a_2.c(activity, channelId, lineAuthenticationParams);
    }
}
