// Stands for kotlin.jvm.functions.Function0 under the callers' name in the shrunk package nr; a_2 is one.
package nr;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
