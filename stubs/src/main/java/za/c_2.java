// Stand-in for ZXing's EncodeHintType under its shrunk name za.c_2: the hints the callers name, each with its real one.
package za;

import com.google.zxing.EncodeHintType;

public enum c_2 {
    CHARACTER_SET(EncodeHintType.CHARACTER_SET),
    ERROR_CORRECTION(EncodeHintType.ERROR_CORRECTION),
    AZTEC_LAYERS(EncodeHintType.AZTEC_LAYERS);

    public final EncodeHintType real;

    c_2(EncodeHintType real) {
        this.real = real;
    }
}
