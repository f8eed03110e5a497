// Stand-in for the WeChat SDK's BaseResp: an error code (0 ok, -2 cancelled, -4 denied) and the request's transaction.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
