// Stands for com.google.zxing.aztec.encoder.Encoder (shrunk name), handing on to the real one.
package bb;

import com.google.zxing.aztec.encoder.Encoder;

public final class c_2 {
    private c_2() {
    }

    /** encode(data, minECCPercent, userSpecifiedLayers) */
    public static a_2 d(byte[] data, int minEccPercent, int userSpecifiedLayers) {
        return new a_2(Encoder.encode(data, minEccPercent, userSpecifiedLayers));
    }
}
