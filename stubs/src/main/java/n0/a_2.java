// Stand-in for Compose runtime's ComposableLambda under its shrunk name a_2: the real lambda, with a block that receives wrapped composers; it is also the function types (Function2, Function3, Function4) that decompiled callers cast it to.
package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public interface a_2 extends ComposableLambda,
        kotlin.jvm.functions.Function2<Composer, Integer, Object>, kotlin.jvm.functions.Function3<Object, Composer, Integer, Object>, kotlin.jvm.functions.Function4<Object, Object, Composer, Integer, Object> {
    @Override
    Object invoke(Object p1, Composer p2, Integer p3);

    @Override
    Object invoke(Object p1, Object p2, Composer p3, Integer p4);
}
