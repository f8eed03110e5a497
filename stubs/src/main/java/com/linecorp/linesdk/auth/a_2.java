// Stand-in for the LINE SDK's LineLoginApi under its shrunk name a_2: b/c make the login intent (for the stand-in
// login activity), d reads its result.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

public final class a_2 {
    /** getLoginIntent */
    public static Intent b(Context context, String channelId, LineAuthenticationParams params) {
        // The params, and with them the requested scopes, are ignored here; the LINE SDK sends
        // them with the login request.
        return new Intent(context, LineAuthenticationActivity.class).putExtra(LineAuthenticationActivity.EXTRA_CHANNEL, channelId);
    }

    /** getLoginIntentWithoutLineAppAuth */
    public static Intent c(Context context, String channelId, LineAuthenticationParams params) {
        // Gives the same intent as b, while the LINE SDK's call skips the LINE app and logs in
        // through the browser.
        return b(context, channelId, params);
    }

    /** getLoginResultFromIntent */
    public static LineLoginResult d(Intent data) {
        if (data == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError("login cancelled"));
        }
        String userId = data.getStringExtra(LineAuthenticationActivity.EXTRA_USER);
        String token = data.getStringExtra(LineAuthenticationActivity.EXTRA_TOKEN);
        if (userId == null || token == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null, new LineApiError("no login result"));
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS,
                new LineProfile(userId, data.getStringExtra(LineAuthenticationActivity.EXTRA_NAME)),
                new LineCredential(new LineAccessToken(token)), null);
    }
}
