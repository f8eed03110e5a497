// Stands for kotlin.jvm.functions.Function3 (shrunk name), whose invoke is called and implemented as Q.
package nr;

public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    /** invoke */
    R Q(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return Q(p1, p2, p3);
    }
}
