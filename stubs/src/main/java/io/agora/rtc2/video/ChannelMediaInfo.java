// Stand-in for Agora's ChannelMediaInfo: a relay destination's channel and token.
package io.agora.rtc2.video;

public class ChannelMediaInfo {
    public String channelName;
    public String token;
    public int uid;
}
