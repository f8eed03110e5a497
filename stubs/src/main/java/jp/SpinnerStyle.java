// Stands for SmartRefreshLayout's com.scwang.smart.refresh.layout.constant.SpinnerStyle (renamed package; library not served).
package jp;

public class SpinnerStyle {
    /** The header stays behind the content, which slides over it. */
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1, false, false);

    public final int ordinal;
    public final boolean front;
    public final boolean scale;

    protected SpinnerStyle(int ordinal, boolean front, boolean scale) {
        this.ordinal = ordinal;
        this.front = front;
        this.scale = scale;
    }
}
