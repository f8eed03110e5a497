// Stand-in for Tencent COS's PutObjectRequest: puts the content of a Uri under a key of a bucket.
package com.tencent.cos.xml.model.object;

import android.net.Uri;

import com.tencent.cos.xml.model.CosXmlRequest;

public class PutObjectRequest extends CosXmlRequest {
    private final Uri uri;

    public PutObjectRequest(String bucket, String cosPath, Uri uri) {
        super(bucket, cosPath);
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
