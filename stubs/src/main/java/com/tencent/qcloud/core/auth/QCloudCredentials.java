// Stand-in for the Tencent Cloud SDK's credentials (com.tencent.qcloud.core.auth).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
