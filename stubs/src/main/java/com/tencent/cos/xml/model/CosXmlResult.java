// Stand-in for the COS SDK's result: where the stored object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
