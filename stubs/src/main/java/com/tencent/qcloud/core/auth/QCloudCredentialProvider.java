// Stand-in for the Tencent Cloud SDK's credential provider interface.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials();
}
