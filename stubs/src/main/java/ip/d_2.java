// Stands for SmartRefreshLayout's RefreshHeader interface (shrunk name; library not served): the callbacks a header gets.
package ip;

import android.view.View;

import jp.RefreshState;
import jp.SpinnerStyle;

public interface d_2 {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** onInitialized */
    void H(e_2 kernel, int height, int maxDragHeight);

    /** onMoving */
    void E(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** onReleased */
    void F(f_2 refreshLayout, int height, int maxDragHeight);

    /** onStartAnimator */
    void P(f_2 refreshLayout, int height, int maxDragHeight);

    /** onFinish: how long the finished state shows, in ms */
    int b(f_2 refreshLayout, boolean success);

    /** onHorizontalDrag */
    void j(float percentX, int offsetX, int offsetMax);

    /** isSupportHorizontalDrag */
    boolean n();

    /** onStateChanged */
    void I(f_2 refreshLayout, RefreshState oldState, RefreshState newState);
}
