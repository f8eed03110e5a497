// Stand-in for ZXing's AztecCode under its shrunk name bb.a_2: a is getMatrix; hands on to the real code.
package bb;

import com.google.zxing.aztec.encoder.AztecCode;

public final class a_2 {
    public final AztecCode real;

    public a_2(AztecCode real) {
        this.real = real;
    }

    public cb.b_2 a() {
        return real.getMatrix() == null ? null : new cb.b_2(real.getMatrix());
    }
}
