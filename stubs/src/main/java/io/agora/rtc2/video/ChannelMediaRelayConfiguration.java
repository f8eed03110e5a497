// Stand-in for Agora's ChannelMediaRelayConfiguration: the relay's destination channels by name.
package io.agora.rtc2.video;

import java.util.HashMap;
import java.util.Map;

public class ChannelMediaRelayConfiguration {
    private final Map<String, ChannelMediaInfo> destInfos = new HashMap<>();

    public Map<String, ChannelMediaInfo> getDestChannelMediaInfos() {
        return destInfos;
    }
}
