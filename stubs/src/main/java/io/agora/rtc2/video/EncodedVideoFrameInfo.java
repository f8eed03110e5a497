// Stand-in for Agora's EncodedVideoFrameInfo (the SDK's work is native): the type the engine API names; the in-process engine has no such feature.
package io.agora.rtc2.video;

public class EncodedVideoFrameInfo {
}
