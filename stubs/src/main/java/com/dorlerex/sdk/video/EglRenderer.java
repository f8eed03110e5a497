// Stand-in for the DorleRex voice SDK's EglRenderer: a renderer's state (set up, mirror, scaling type); it draws nothing, there is no GPU here.
package com.dorlerex.sdk.video;

public class EglRenderer {
    boolean initialized;
    boolean mirror;
    RendererCommon.QttScalingType scaleType = RendererCommon.QttScalingType.QTT_SCALE_ASPECT_FIT;

    public void setScaleType(RendererCommon.QttScalingType scaleType) {
        this.scaleType = scaleType;
    }
}
