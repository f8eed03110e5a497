// Stand-in for Compose runtime's ComposableLambda under its shrunk name a_2: the real lambda, with a block that receives wrapped composers; it is also the shrunk function types (nr.p_2, q_2, r_2) that decompiled callers cast it to, their shrunk invokes (Q, e0) calling the lambda.
package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public interface a_2 extends ComposableLambda,
        kotlin.jvm.functions.Function2<Composer, Integer, Object>, nr.q_2<Object, Composer, Integer, Object>, nr.r_2<Object, Object, Composer, Integer, Object> {
    @Override
    Object invoke(Object p1, Composer p2, Integer p3);

    @Override
    Object invoke(Object p1, Object p2, Composer p3, Integer p4);

    @Override
    default Object Q(Object p1, Composer p2, Integer p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object e0(Object p1, Object p2, Composer p3, Integer p4) {
        return invoke(p1, p2, p3, p4);
    }
}
