/*
 * Callback that receives a TestPage instance through onTestPage.
 */
package callbacks;

import com.fensalin.singlite.deprecate.ui.test.TestPage;

public interface TestPageCallback {

    void onTestPage(TestPage testPage);
}
