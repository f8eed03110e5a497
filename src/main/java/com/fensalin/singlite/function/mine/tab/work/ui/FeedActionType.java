/*
 * Nine named action kinds, Avatar through Report, in declaration order.
 */
package com.fensalin.singlite.function.mine.tab.work.ui;

public enum FeedActionType {
    Avatar,
    Like,
    Comment,
    Gift,
    Share,
    Stick,
    Delete,
    Focus,
    Report
}
