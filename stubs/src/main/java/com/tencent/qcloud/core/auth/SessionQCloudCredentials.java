// Stand-in for the Tencent Cloud SDK's temporary (session) credentials.
package com.tencent.qcloud.core.auth;

/**
 * Only the secret id can be read back, whereas the SDK's class also exposes the key and the token.
 */
public class SessionQCloudCredentials implements QCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }
}
