/*
 * Maps task key strings to startup Task objects for the launcher. Any key that matches none of the
 * five names, including null, yields an EmptyTask that does nothing, so a bad key never throws
 * here.
 */
package app.startup;

import launcher.Task;

import launcher.TaskFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class InitTaskFactory  implements TaskFactory {
    static public final Companion companion = new Companion(null);

    @Override
    public Task createTask(String key) {
        // Calling equals on the literal keeps a null key safe; matching is exact and
        // case-sensitive, so "quick_login" falls through to EmptyTask.
        if("FILE_INIT".equals(key)) {
            return new FileInitTask();
        }else if("OTHER".equals(key)) {
            return new AppInitTask();
        }else if("MAIN_THREAD".equals(key)) {
            return new MainThreadInitTask();
        }else if("SENSOR_INIT".equals(key)) {
            return new SensorInitTask();
        }else if("Quick_Login".equals(key)) {
            return new QuickLoginTask();
        }
        return new EmptyTask();
    }

    /**
     * A placeholder returned for unknown keys; its run body is empty.
     */
    final private static class EmptyTask extends Task {
        public EmptyTask() {
            super("Empty");
        }

        @Override
        public void run() {

        }
    }


     /**
      * Holds no state; it exists only as the shared static companion instance.
      */
     final public static class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
