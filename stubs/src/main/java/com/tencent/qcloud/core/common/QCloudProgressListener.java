// Stand-in for the Tencent Cloud SDK's progress listener.
package com.tencent.qcloud.core.common;

public interface QCloudProgressListener {
    void onProgress(long complete, long target);
}
