// Stands for kotlin.jvm.functions.Function0 (shrunk name).
package nr;

public interface a_2<R> extends Function0<R> {
}
