package app.lists;

/**
 * Two tab identifiers, Album and RecentPlay; their ordinals follow declaration order.
 */
public enum MyDataTab {
    Album,
    RecentPlay
}
