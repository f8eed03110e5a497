// Stand-in for WorkManager's Configuration (WorkManager is not served): the worker factory the app hands it.
package androidx.work;

public final class Configuration {
    private final WorkerFactory workerFactory;

    private Configuration(Builder builder) {
        // Stays null if unset; WorkManager instead uses its default worker factory.
        this.workerFactory = builder.workerFactory;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    public interface Provider {
        Configuration getWorkManagerConfiguration();
    }

    public static final class Builder {
        private WorkerFactory workerFactory;

        public Builder setWorkerFactory(WorkerFactory workerFactory) {
            this.workerFactory = workerFactory;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
