// Stands for androidx.hilt.work.WorkerFactoryModule (shrunk name): a() provides the HiltWorkerFactory.
package f3;

import java.util.Map;

public final class d_2 {
    private d_2() {
    }

    public static a_2 a(Map<String, ?> workerFactories) {
        return new a_2(workerFactories);
    }
}
