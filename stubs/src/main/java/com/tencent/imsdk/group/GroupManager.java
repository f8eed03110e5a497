// Stand-in for Tencent IM's internal GroupManager: joins and quits groups in the in-memory IM stand-in.
package com.tencent.imsdk.group;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.v2.LocalIM;

public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();
    private GroupListener groupListener;

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    public void setGroupListener(GroupListener listener) {
        groupListener = listener;
    }

    public void joinGroup(String groupID, String message, IMCallback callback) {
        LocalIM.joinGroup(groupID, callback);
    }

    public void quitGroup(String groupID, IMCallback callback) {
        LocalIM.quitGroup(groupID, callback);
    }
}
