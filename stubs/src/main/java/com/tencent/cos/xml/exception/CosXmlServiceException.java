// Stand-in for the COS SDK's failure answered by the storage service.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private int statusCode;

    public CosXmlServiceException(String message) {
        super(message);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
