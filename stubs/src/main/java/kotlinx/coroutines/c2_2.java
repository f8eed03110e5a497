// Stands for kotlinx.coroutines.Job (shrunk name); a_2 holds its default-argument helpers.
package kotlinx.coroutines;

public interface c2_2 extends Job {
    /** Job.DefaultImpls */
    final class a_2 {
        private a_2() {
        }

        /** cancel$default(job, cause): mask bit 1 leaves the cause at its default, null. */
        public static void a(Job job, java.util.concurrent.CancellationException cause, int mask, Object marker) {
            if ((mask & 1) != 0) {
                cause = null;
            }
            job.cancel(cause);
        }
    }
}
