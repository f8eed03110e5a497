// Stand-in for Tencent IM's V2TIMOfflinePushInfo.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    String title;
    String desc;
    byte[] ext;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }
}
