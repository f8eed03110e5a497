// Stands for kotlinx.coroutines.CoroutineScope (shrunk name).
package kotlinx.coroutines;

public interface p0_2 extends CoroutineScope {
}
