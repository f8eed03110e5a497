// Stand-in for Tencent IM's V2TIMOfflinePushInfo.
package com.tencent.imsdk.v2;

/**
 * Values are only stored: sendMessage here ignores this object, so no offline push is made, unlike
 * the SDK.
 */
public class V2TIMOfflinePushInfo {
    String title;
    String desc;
    byte[] ext;
    int vivoClassification;
    String oppoChannelId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setAndroidVIVOClassification(int classification) {
        this.vivoClassification = classification;
    }

    public void setAndroidOPPOChannelID(String channelId) {
        this.oppoChannelId = channelId;
    }
}
