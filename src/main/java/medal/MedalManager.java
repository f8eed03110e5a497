/*
 * Queues medal-receive dialogs through one shared TaskQueue instance. Each medal is packed into a
 * Bundle under "data" and enqueued, and moving on to the next queued item reaches the base queue
 * only while isSuppressed is false.
 */
package medal;

import android.os.Bundle;

import app.queue.Task;
import app.queue.TaskQueue;

import com.fensalin.singlite.function.user.medal.ui.MedalReceiveDialog;
import com.fensalin.singlite.function.user.model.Medal;

import java.util.ArrayList;

public class MedalManager extends TaskQueue {
    private static volatile MedalManager instance;
    /**
     * scheduleNext passes to the base queue only while this is false; the constructor sets it
     * false.
     */
    private boolean isSuppressed = true;

    protected MedalManager() {
        tasks = new ArrayList<>();
        isSuppressed = false;
    }

    public static MedalManager getInstance() {
        // Double-checked locking: volatile on instance makes the fully built manager visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (MedalManager.class) {
                if (instance == null) {
                    instance = new MedalManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onTaskDone(Task task) {
        super.onTaskDone(task);
    }

    @Override
    public void releaseAll() {
        super.releaseAll();
    }

    @Override
    protected void scheduleNext() {
        if (!isSuppressed) {
            super.scheduleNext();
        }
    }

    public void showMedalReceiveDialog(Medal medal) {
        MedalReceiveDialog medalReceiveDialog = new MedalReceiveDialog();
        Bundle args = new Bundle();
        // The dialog gets the medal under the key "data" in its arguments before it is queued.
        args.putParcelable("data", medal);
        medalReceiveDialog.setArguments(args);
        enqueue(medalReceiveDialog);
    }
}
