// Stands for kotlin.jvm.functions.Function2 under a renamed name: a callback of two arguments and a result.
package nr;

public interface ItemPositionAction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
