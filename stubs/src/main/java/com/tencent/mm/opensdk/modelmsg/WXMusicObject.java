// Stand-in for the WeChat SDK's WXMusicObject.
package com.tencent.mm.opensdk.modelmsg;

public final class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl;
    public String musicDataUrl;
}
