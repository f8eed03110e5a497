// Stand-in for ZXing's BarcodeFormat under its shrunk name za.a_2: the formats the callers name, each with its real one.
package za;

import com.google.zxing.BarcodeFormat;

public enum a_2 {
    AZTEC(BarcodeFormat.AZTEC);

    public final BarcodeFormat real;

    a_2(BarcodeFormat real) {
        this.real = real;
    }
}
