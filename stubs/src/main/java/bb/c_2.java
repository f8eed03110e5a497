// Stand-in for ZXing's aztec Encoder under its shrunk name bb.c_2: d is encode(data, minECCPercent, userSpecifiedLayers).
package bb;

import com.google.zxing.aztec.encoder.Encoder;

public final class c_2 {
    private c_2() {
    }

    public static a_2 d(byte[] data, int minEccPercent, int userSpecifiedLayers) {
        return new a_2(Encoder.encode(data, minEccPercent, userSpecifiedLayers));
    }
}
