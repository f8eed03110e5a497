// Stand-in for the startup-task library's timing callback (Alibaba Alpha's OnGetMonitorRecordCallback, renamed).
package launcher;

import java.util.Map;

public interface TaskTimeListener {
    void onTaskExecuteRecord(Map<String, Long> result);

    void onProjectExecuteTime(long time);
}
