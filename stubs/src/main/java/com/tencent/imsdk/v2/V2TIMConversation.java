// Stand-in for Tencent IM's V2TIMConversation: a one-to-one or group conversation kept in memory.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String conversationID;
    final int type;
    final String userID;
    final String groupID;
    String showName;
    String faceUrl;
    V2TIMMessage lastMessage;
    int unreadCount;
    long orderKey;

    V2TIMConversation(int type, String id) {
        this.type = type;
        this.userID = type == V2TIM_C2C ? id : null;
        this.groupID = type == V2TIM_GROUP ? id : null;
        this.conversationID = (type == V2TIM_C2C ? "c2c_" : "group_") + id;
        this.showName = id;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
