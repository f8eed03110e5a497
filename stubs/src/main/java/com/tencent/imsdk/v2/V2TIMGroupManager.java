// Stand-in for Tencent IM's V2TIMGroupManager: group attributes kept in memory.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    public void getGroupAttributes(String groupID, List<String> keyList, V2TIMValueCallback<Map<String, String>> callback) {
        Map<String, String> result = new HashMap<>();
        synchronized (LocalIM.class) {
            Map<String, String> attributes = LocalIM.GROUP_ATTRIBUTES.get(groupID);
            if (attributes != null) {
                for (Map.Entry<String, String> e : attributes.entrySet()) {
                    if (keyList == null || keyList.contains(e.getKey())) {
                        result.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        LocalIM.post(() -> callback.onSuccess(result));
    }

    public void setGroupAttributes(String groupID, Map<String, String> attributes, V2TIMCallback callback) {
        synchronized (LocalIM.class) {
            Map<String, String> current = LocalIM.GROUP_ATTRIBUTES.get(groupID);
            if (current == null) {
                current = new HashMap<>();
                LocalIM.GROUP_ATTRIBUTES.put(groupID, current);
            }
            current.putAll(attributes);
        }
        Map<String, String> snapshot = new HashMap<>(attributes);
        LocalIM.post(() -> {
            for (V2TIMGroupListener listener : LocalIM.GROUP_LISTENERS) {
                listener.onGroupAttributeChanged(groupID, snapshot);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
