// Stands for com.google.zxing.common.BitMatrix (shrunk name), handing on to the real one.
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

    /** get(x, y) */
    public boolean f(int x, int y) {
        return real.get(x, y);
    }

    /** getHeight() */
    public int g() {
        return real.getHeight();
    }

    /** getWidth() */
    public int h() {
        return real.getWidth();
    }

    /** setRegion(left, top, width, height) */
    public void j(int left, int top, int width, int height) {
        real.setRegion(left, top, width, height);
    }
}
