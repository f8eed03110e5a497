// Stand-in for the DorleRex voice SDK's CapturerObserver: where a camera capture's frames go (none here).
package com.dorlerex.sdk.video;

public interface CapturerObserver {
}
