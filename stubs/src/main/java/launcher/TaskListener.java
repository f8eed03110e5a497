// Stand-in for the startup-task library's project listener (Alibaba Alpha's OnProjectExecuteListener, renamed).
package launcher;

public interface TaskListener {
    void onProjectStart();

    void onTaskFinish(String taskName);

    void onProjectFinish();
}
