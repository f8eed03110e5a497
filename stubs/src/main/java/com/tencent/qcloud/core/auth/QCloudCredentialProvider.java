// Stand-in for Tencent Cloud's QCloudCredentialProvider: what a COS service is given for its keys (the local COS stand-in checks none).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
