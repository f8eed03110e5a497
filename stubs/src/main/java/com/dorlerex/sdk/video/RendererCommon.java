// Stand-in for the DorleRex voice SDK's RendererCommon: the renderers' scaling types and the texture-matrix conversion.
package com.dorlerex.sdk.video;

import android.graphics.Matrix;

public class RendererCommon {
    public enum QttScalingType { QTT_SCALE_ASPECT_FIT, QTT_SCALE_ASPECT_FILL, QTT_SCALE_ASPECT_HIDDEN }

    /** Renderer events (first frame, resolution changes); the renderers take one or null. */
    public interface RendererEvents {
    }

    /** A 4x4 column-major texture matrix as an android.graphics.Matrix (its 2D part). */
    public static Matrix convertMatrixToAndroidGraphicsMatrix(float[] matrix4x4) {
        Matrix matrix = new Matrix();
        if (matrix4x4 != null && matrix4x4.length >= 16) {
            matrix.setValues(new float[] {
                    matrix4x4[0], matrix4x4[4], matrix4x4[12],
                    matrix4x4[1], matrix4x4[5], matrix4x4[13],
                    matrix4x4[3], matrix4x4[7], matrix4x4[15]});
        }
        return matrix;
    }
}
