// Stands for com.google.zxing.aztec.encoder.AztecCode (shrunk name), handing on to the real one.
package bb;

import com.google.zxing.aztec.encoder.AztecCode;

public final class a_2 {
    public final AztecCode real;

    public a_2(AztecCode real) {
        this.real = real;
    }

    /** getMatrix() */
    public cb.b_2 a() {
        return real.getMatrix() == null ? null : new cb.b_2(real.getMatrix());
    }
}
