// Stand-in for Agora's SrcInfo.
package io.agora.mediaplayer.data;

public class SrcInfo {
    public int bitrateInKbps;
    public String name;
}
