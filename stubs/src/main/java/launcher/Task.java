// Stand-in for the startup-task library's Task (Alibaba Alpha's Task, renamed): a named job run on the main thread or on its own thread.
package launcher;

import android.os.Handler;
import android.os.Looper;

public abstract class Task {

    private final String name;
    private final boolean inUiThread;

    public Task(String name) {
        this(name, false);
    }

    public Task(String name, boolean inUiThread) {
        this.name = name;
        this.inUiThread = inUiThread;
    }

    public abstract void run();

    public String getName() {
        return name;
    }

    /** Runs the task now: on the main thread if it asked for it, else on a new thread. */
    public void execute() {
        execute(null);
    }

    void execute(Runnable done) {
        Runnable body = () -> {
            run();
            if (done != null) done.run();
        };
        if (inUiThread) {
            if (Looper.myLooper() == Looper.getMainLooper()) body.run();
            else new Handler(Looper.getMainLooper()).post(body);
        } else {
            new Thread(body, "task-" + name).start();
        }
    }
}
