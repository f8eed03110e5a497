// Stand-in for the DorleRex voice SDK's GlRectDrawer: the GL drawer a renderer is set up with (drawing is the renderer's, which is plain here).
package com.dorlerex.sdk.video;

public class GlRectDrawer {
}
