// Stands for zxing's BitArray (renamed), holding the real one.
package bits;

import com.google.zxing.common.BitArray;

public final class EncodedBits {
    public final BitArray real;

    public EncodedBits(BitArray real) {
        this.real = real;
    }
}
