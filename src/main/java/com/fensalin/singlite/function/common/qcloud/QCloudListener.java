package com.fensalin.singlite.function.common.qcloud;

import java.util.List;

/** Hears an upload to cloud storage: overall progress in percent, the uploaded files, or a failure. */
public interface QCloudListener {
    void onUploadProgress(int progress);

    void onUploadSuccess(List<QCloudFile> list);

    void onUploadFail(String msg, int code);
}
