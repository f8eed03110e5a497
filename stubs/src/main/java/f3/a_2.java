// Stands for androidx.hilt.work.HiltWorkerFactory (shrunk name): the worker factories Hilt gathered, by worker class name.
package f3;

import java.util.Map;

public final class a_2 extends androidx.work.WorkerFactory {
    private final Map<String, ?> workerFactories;

    a_2(Map<String, ?> workerFactories) {
        this.workerFactories = workerFactories;
    }
}
