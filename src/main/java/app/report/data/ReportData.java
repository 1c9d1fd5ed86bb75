package app.report.data;

/**
 * 上报数据: the id that a report record carries.
 */
public final class ReportData {
    public final String id;

    public ReportData(String id) {
        this.id = id;
    }
}
