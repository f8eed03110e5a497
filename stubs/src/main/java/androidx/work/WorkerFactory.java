// Stand-in for WorkManager's WorkerFactory (WorkManager is not served); the app defines no workers.
package androidx.work;

public abstract class WorkerFactory {
}
