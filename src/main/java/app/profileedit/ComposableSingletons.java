/*
 * Holds two shared composable lambdas for the profile editing screen, created once when the class
 * loads. Each wraps a stateless lambda singleton in composableLambdaInstance. The key it passes
 * matches the key that lambda uses in its own trace event.
 */
package app.profileedit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 编辑个人页面
 */
public final class ComposableSingletons {
    public static final ComposableSingletons instance = new ComposableSingletons();
    /**
     * The key -2039002747 is the same one EditDataLambda1 passes to traceEventStart; the false
     * argument is the tracked flag.
     */
    public static Function3<String, Composer, Integer, Unit> editDataLambda1 =
            (Function3<String, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-2039002747, false, EditDataLambda1.instance);
    /**
     * Paired with EditDataLambda2 through the shared key 1297550542.
     */
    public static Function3<String, Composer, Integer, Unit> editDataLambda2 =
            (Function3<String, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1297550542, false, EditDataLambda2.instance);

    //编辑个人页面 lambda-1
    public final Function3<String, Composer, Integer, Unit> getEditDataLambda1() {
        return editDataLambda1;
    }
    //编辑个人页面 lambda-2
    public final Function3<String, Composer, Integer, Unit> getEditDataLambda2() {
        return editDataLambda2;
    }
}
