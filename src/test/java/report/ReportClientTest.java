package report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportClientTest {

    @Test
    public void oneClientAndBlankLogsAreNotSent() throws Exception {
        assertNull(ReportClientFactory.createReportApi(null, "t"));
        ReportApi api = ReportClientFactory.createReportApi(RuntimeEnvironment.getApplication(), "t");
        assertSame(api, ReportClientFactory.createTracker(RuntimeEnvironment.getApplication(), "other"));
        assertFalse(api.uploadLog("  "));
    }
}
