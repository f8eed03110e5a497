/*
 * Adapts JoinGroupListener to the IMCallback type that GroupManager.joinGroup expects.
 */
package app.im3;

import com.tencent.imsdk.common.IMCallback;

public final class JoinGroupCallback extends IMCallback<Object> {
    JoinGroupCallback(JoinGroupListener joinGroupListener) {
        super(joinGroupListener);
    }
}
