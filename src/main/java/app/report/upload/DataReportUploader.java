package app.report.upload;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * 数据上报: the client that sends a report, and the result of the last DataReportTask.
 */
public final class DataReportUploader {
    /** Sends one report and answers its result. */
    public interface Client {
        DataReportResult reportData(DataReportRequest request);
    }

    public static volatile DataReportResult result;

    public final Client client;

    public DataReportUploader(Client client) {
        this.client = client;
    }
}
