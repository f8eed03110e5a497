// Stands for com.google.zxing.EncodeHintType (shrunk name): the hints the app's writers read.
package za;

public enum c_2 {
    CHARACTER_SET(com.google.zxing.EncodeHintType.CHARACTER_SET),
    ERROR_CORRECTION(com.google.zxing.EncodeHintType.ERROR_CORRECTION),
    AZTEC_LAYERS(com.google.zxing.EncodeHintType.AZTEC_LAYERS);

    public final com.google.zxing.EncodeHintType real;

    c_2(com.google.zxing.EncodeHintType real) {
        this.real = real;
    }
}
