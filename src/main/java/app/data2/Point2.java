/*
 * Integer point whose coordinates are set only by the two-argument constructor, and are otherwise
 * 0.
 */
package app.data2;

public class Point2 {
    private int x;
    private int y;

    public Point2() {
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
