/*
 * Tests ApReportBuilder against the PayContext singleton, and DataReportTask against a
 * DataReportUploader built around a lambda. PayContext's context is shared static state, so the
 * first test sets it before building records. The uploader's outcome is read from its static
 * result field after run returns.
 */
package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pay.context.PayContext;
import app.pay.session.ApReportBuilder;
import app.report.data.ReportRecord;
import app.report.upload.DataReportTask;
import app.report.upload.DataReportUploader;

/** The pay-session report pieces: ApReportBuilder and DataReportTask. */
@RunWith(RobolectricTestRunner.class)
public class PayPartsTest {

    @Test
    public void apReportTakesNextSequenceOrGivesExRecord() {
        // buildReport reads the context from the singleton, so it must be set before the first
        // call.
        PayContext.getInstance().context = RuntimeEnvironment.getApplication();
        ReportRecord first = ApReportBuilder.buildReport();
        ReportRecord second = ApReportBuilder.buildReport();
        assertEquals("NP", first.type);
        assertEquals(PayContext.getInstance().getId(), first.data.id);
        // Consecutive records take consecutive sequence numbers.
        assertEquals(first.seq + 1, second.seq);

        PayContext.getInstance().context = null;
        // With no context, the builder gives an EX record whose seq and time are both 0, instead
        // of throwing.
        ReportRecord failed = ApReportBuilder.buildReport();
        assertEquals("EX", failed.type);
        assertEquals(0, failed.seq);
        assertEquals(0, failed.time);
    }

    @Test
    public void dataReportTaskKeepsUploadersResultOrTheFailure() {
        DataReportResult answer = new DataReportResult();
        DataReportRequest request = new DataReportRequest();
        // The lambda answers only the exact request passed in, so the stored result shows the task
        // forwarded that request.
        new DataReportTask(new DataReportUploader(r -> r == request ? answer : null), request).run();
        assertSame(answer, DataReportUploader.result);

        new DataReportTask(new DataReportUploader(r -> {
            throw new IllegalStateException("rpc down");
        }), request).run();
        // A thrown exception becomes a failed result whose code holds a fixed prefix followed by
        // the exception class and message.
        assertFalse(DataReportUploader.result.success);
        assertTrue(DataReportUploader.result.resultCode.startsWith("static data rpc upload error, "));
        assertTrue(DataReportUploader.result.resultCode.contains("IllegalStateException: rpc down"));
    }
}
