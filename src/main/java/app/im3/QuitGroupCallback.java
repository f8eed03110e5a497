/*
 * Adapts QuitGroupListener to the IMCallback type that GroupManager.quitGroup expects.
 */
package app.im3;

import com.tencent.imsdk.common.IMCallback;

public final class QuitGroupCallback extends IMCallback<Object> {
    QuitGroupCallback(QuitGroupListener quitGroupListener) {
        super(quitGroupListener);
    }
}
