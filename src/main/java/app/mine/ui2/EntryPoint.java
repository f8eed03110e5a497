/*
 * Enum naming three entry points, with ordinals Edit 0, Focus 1 and Chat 2.
 */
package app.mine.ui2;

public enum EntryPoint {
    Edit,
    Focus,
    //聊天入口
    Chat
}
