// Stands for kotlin.jvm.internal.FunctionAdapter (shrunk name): a SAM wrapper that exposes its Kotlin function.
package or;

public interface k_2 extends kotlin.jvm.internal.FunctionAdapter {
}
