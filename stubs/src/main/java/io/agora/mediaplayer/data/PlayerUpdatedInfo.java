// Stand-in for Agora's PlayerUpdatedInfo.
package io.agora.mediaplayer.data;

public class PlayerUpdatedInfo {
    public String playerId;
    public String deviceId;
}
