// Stand-in for Tencent COS's CosXmlResult: where the stored object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;

    public CosXmlResult(int httpCode, String accessUrl) {
        this.httpCode = httpCode;
        this.accessUrl = accessUrl;
    }
}
