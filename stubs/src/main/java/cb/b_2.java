// Stand-in for ZXing's BitMatrix under its shrunk name cb.b_2: h width, g height, f get, j setRegion; hands on to the real matrix.
package cb;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final BitMatrix real;

    public b_2(int width, int height) {
        this(new BitMatrix(width, height));
    }

    public b_2(BitMatrix real) {
        this.real = real;
    }

    public int h() {
        return real.getWidth();
    }

    public int g() {
        return real.getHeight();
    }

    public boolean f(int x, int y) {
        return real.get(x, y);
    }

    public void j(int left, int top, int width, int height) {
        real.setRegion(left, top, width, height);
    }
}
