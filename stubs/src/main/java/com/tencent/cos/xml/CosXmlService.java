// Stand-in for Tencent COS's CosXmlService: object storage in a local folder of this app (files/cos/<region>/<bucket>/<key>).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {
    final Context context;
    final CosXmlServiceConfig config;
    final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public Context getContext() {
        return context;
    }

    /** Where an object of a bucket is stored. */
    public File objectFile(String bucket, String key) {
        String region = config == null || config.region == null ? "default" : config.region;
        String path = key == null ? "" : key.replaceAll("^/+", "").replace("..", "_");
        return new File(new File(new File(new File(context.getFilesDir(), "cos"), region), String.valueOf(bucket)), path);
    }
}
