/*
 * Keeps one content function for AppNoticeLayout, built at class initialization by n0.c_2.c around
 * NoticeContentLambda. It uses key 1360713807, the same key that lambda passes to its trace call,
 * and getNoticeContent returns that shared object.
 */
package app.ui.notice;

import banner.FeedItem;

import kotlin.Unit;

import g0.Composer;

import kotlin.jvm.functions.Function4;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static Function4<n.d_2, FeedItem, Composer, Integer, Unit> noticeContent = (Function4<n.d_2, FeedItem, Composer, Integer, Unit>) (Function4) n0.c_2.c(1360713807, false, NoticeContentLambda.INSTANCE);

    public final Function4<n.d_2, FeedItem, Composer, Integer, Unit> getNoticeContent() {
        return noticeContent;
    }
}
