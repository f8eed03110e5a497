/*
 * Holds the one composable wrapper around the empty background content. It is created at class
 * load under key 94656778, the same key that content uses for its trace event, and
 * NoticeBackground reads it through getContent as its default.
 */
package mivora;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static Function3<BoxScope, Composer, Integer, Unit> content = (Function3<BoxScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(94656778, false,
            ComposableSingletons$NoticeBackgroundContent.INSTANCE);

    public final Function3<BoxScope, Composer, Integer, Unit> getContent() {
        return content;
    }
}
