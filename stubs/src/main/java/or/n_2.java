// Stands for kotlin.jvm.internal.FunctionReferenceImpl (shrunk name): a bound reference to a function.
package or;

public abstract class n_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public n_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
