/*
 * Runs the report path from end to end. The local server is started, the URLs are switched to the
 * test environment and the report config is fetched. One HTTP call is then logged, and the test
 * waits for the monitor log file to appear under the log path.
 */
package app.diagnostics;

import app.build.UrlConfig;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReportUtilTest {

    /** Once the app has fetched its report config, an HTTP call it reports goes into the monitor log. */
    @Test
    public void httpRequestIsWrittenToTheMonitorLog() throws Exception {
        server.AppServer.start();
        RuntimeEnvironment.getApplication();
        UrlConfig.isTestEnv = true;
        UrlConfig.initUrls();
        // The log directory is made up front, so the write does not depend on it already existing.
        new File(FileUtil.logPath()).mkdirs();
        ReportUtil.fetchConfig();
        ReportUtil.logHttpRequest("user.info", 200, "", 0, "", "127.0.0.1", 1, 20, "2024-01-01T00:00:00");
        File log = new File(FileUtil.logPath(), "http_monitor.log");
        // The write can finish after logHttpRequest returns. The loop polls up to 100 times at 50
        // ms, about 5 seconds, before asserting.
        for (int i = 0; i < 100 && !log.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(log.exists());
    }
}
