// Stands for com.google.zxing.BarcodeFormat (shrunk name): the formats the app's writers are asked for.
package za;

public enum a_2 {
    AZTEC(com.google.zxing.BarcodeFormat.AZTEC);

    public final com.google.zxing.BarcodeFormat real;

    a_2(com.google.zxing.BarcodeFormat real) {
        this.real = real;
    }
}
