// Stands for kotlin.jvm.internal.FunctionReferenceImpl (shrunk name): a bound reference to a function; c is the bound receiver.
package or;

public abstract class n_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    /** The bound receiver (CallableReference's receiver, shrunk name c). */
    protected final Object c;

    public n_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.c = receiver;
    }
}
