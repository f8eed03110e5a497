// Stand-in for the DorleRex voice SDK's DataObserver: receives the engine's PCM buffers (record, playback, ear monitor, external player).
package com.dorlerex.sdk.channel;

import java.nio.ByteBuffer;

public interface DataObserver {
    boolean onData(ByteBuffer buffer, int length);
}
