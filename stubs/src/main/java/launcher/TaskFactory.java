// Stand-in for the startup-task library's task creator (Alibaba Alpha's ITaskCreator, renamed): makes a Task for a key.
package launcher;

public interface TaskFactory {
    Task createTask(String key);
}
