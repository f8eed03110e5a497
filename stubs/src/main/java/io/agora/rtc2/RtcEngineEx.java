// Stand-in for Agora's RtcEngineEx: joins with several connections.
package io.agora.rtc2;

public abstract class RtcEngineEx extends RtcEngine {
    public abstract int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler eventHandler);

    public abstract int leaveChannelEx(RtcConnection connection);
}
