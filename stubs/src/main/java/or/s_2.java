// Stands for kotlin.jvm.internal.Lambda (shrunk name): base of compiled lambdas, with their arity.
package or;

public abstract class s_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public s_2(int arity) {
        super(arity);
    }
}
