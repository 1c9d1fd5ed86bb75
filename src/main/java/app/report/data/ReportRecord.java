package app.report.data;

import app.pay.info.PayInfoBuilder;

/**
 * 上报记录: type ("NP" a normal record, "EX" one made after a failure), time, data, sequence
 * number and the payment info.
 */
public final class ReportRecord {
    public final String type;
    public final long time;
    public final ReportData data;
    public final short seq;
    public final PayInfoBuilder info;

    private ReportRecord(String type, long time, ReportData data, short seq, PayInfoBuilder info) {
        this.type = type;
        this.time = time;
        this.data = data;
        this.seq = seq;
        this.info = info;
    }

    public static ReportRecord create(String type, long time, ReportData data, short seq, PayInfoBuilder info) {
        return new ReportRecord(type, time, data, seq, info);
    }
}
