// Stand-in for the LINE SDK's LineLoginResult (shrunk members a(): error, b(): credential, c(): profile, d(): response code).
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

/**
 * Carries no ID token or friendship status, unlike the LINE SDK's result, so those are never
 * available here.
 */
public final class LineLoginResult {
    private final LineApiResponseCode code;
    private final LineProfile profile;
    private final LineCredential credential;
    private final LineApiError error;

    LineLoginResult(LineApiResponseCode code, LineProfile profile, LineCredential credential, LineApiError error) {
        this.code = code;
        this.profile = profile;
        this.credential = credential;
        this.error = error;
    }

    public LineApiError a() {
        return error;
    }

    public LineCredential b() {
        return credential;
    }

    public LineProfile c() {
        return profile;
    }

    public LineApiResponseCode d() {
        return code;
    }

    @Override
    public String toString() {
        return "LineLoginResult{code=" + code + ", profile=" + profile + ", error=" + error + "}";
    }
}
