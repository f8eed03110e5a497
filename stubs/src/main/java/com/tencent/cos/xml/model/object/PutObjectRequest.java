// Stand-in for the COS SDK's upload request of one local file (by uri).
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
