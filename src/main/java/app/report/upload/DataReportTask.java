/*
 * Runnable that sends one data report request through the uploader's client and stores the
 * response in a static field shared by all uploaders. When the call throws, it stores a failed
 * result instead, whose code is a fixed prefix followed by the full stack trace.
 */
package app.report.upload;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 执行上报任务
 */
public final class DataReportTask implements Runnable {
    public final DataReportUploader uploader;
    public final DataReportRequest request;

    public DataReportTask(DataReportUploader uploader, DataReportRequest request) {
        this.uploader = uploader;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Static slot: each run overwrites the previous result, so readers see only the most
            // recent outcome.
            DataReportUploader.result = this.uploader.client.reportData(this.request);
        } catch (Throwable th) {
            DataReportResult result = new DataReportResult();
            DataReportUploader.result = result;
            result.success = false;
            StringWriter sw = new StringWriter();
            th.printStackTrace(new PrintWriter(sw));
            // The stack trace is captured as text through a `StringWriter`, so the code holds the
            // full multi-line trace.
            result.resultCode = "static data rpc upload error, " + sw.toString();
            StringWriter sw2 = new StringWriter();
            th.printStackTrace(new PrintWriter(sw2));
            sw2.toString();
        }
    }
}
