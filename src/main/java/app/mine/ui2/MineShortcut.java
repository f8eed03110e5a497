/*
 * Nine shortcut values; their declaration order fixes each ordinal().
 */
package app.mine.ui2;

public enum MineShortcut {
    WealthLevel,
    Recharge,
    Bag,
    Dress,
    TaskCenter,
    Album,
    Lottery,
    InviteFriends,
    Feedback
}
