/*
 * Collects relay destinations keyed by a destination name, each holding a channel name and token.
 */
package com.dorlerex.sdk.channel;

import java.util.HashMap;
import java.util.Map;

public class ChannelRelayConfiguration {
    private Map<String, ChannelInfo> destInfos = null;

    public ChannelRelayConfiguration() {
        destInfos=new HashMap<String, ChannelInfo>();
    }

    /**
     * Returns the internal map itself, so changes made through it affect this configuration.
     */
    public Map<String, ChannelInfo> getDestChannelInfos() {
        return destInfos;
    }
    public void removeDestChannelInfo(String destName) {
        this.destInfos.remove(destName);
    }
    /**
     * A name already present is overwritten by put.
     */
    public void setDestChannelInfo(String destName, ChannelInfo destInfo) {
        this.destInfos.put(destName,destInfo);
    }
     public static class ChannelInfo {
         public String channelName;
         public String token;

         public ChannelInfo(String channelName, String token) {
             this.channelName = channelName;
             this.token = token;
         }
     }
}
