/*
 * Holds a single composable lambda that wraps FeedItemContent, so the feed's item content is built
 * once when the class loads and shared by every caller through the getter.
 */
package moment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * FeedLayout组件的缓存单例类
 * 用于缓存FeedLayout中使用的lambda表达式
 */
public final class FeedLayoutComposables {
    public static final FeedLayoutComposables INSTANCE = new FeedLayoutComposables();
    /**
     * The key 930860407 is the same one FeedItemContent uses for its trace start, and false is
     * passed as the tracking flag.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> feedItemContent = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(930860407, false, FeedItemContent.INSTANCE);

    public final Function3<LazyItemScope, Composer, Integer, Unit> getFeedItemContent() {
        return feedItemContent;
    }
}
