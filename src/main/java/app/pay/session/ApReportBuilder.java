/*
 * Builds one report record stamped with the current time, the pay context id and a stored sequence
 * number. Any exception yields a fallback "EX" record with time 0, an empty id and sequence 0, or
 * null if even that fails.
 */
package app.pay.session;

import android.content.Context;

import app.pay.context.PayContext;
import app.pay.info.PayInfoBuilder;
import app.pay.util.PayLogUtil;
import app.report.data.ReportData;
import app.report.data.ReportRecord;

/**
 * AP上报
 */
public final class ApReportBuilder {
    public static ReportRecord buildReport() {
        try {
            long now = System.currentTimeMillis();
            ReportData data = new ReportData(PayContext.getInstance().getId());
            Context context = (Context) PayContext.getInstance().context;
            long seq;
            // Serialized on a shared class monitor so concurrent callers in this process do not
            // interleave access to the stored sequence.
            synchronized (PayLogUtil.SequenceCounter.class) {
                seq = PayLogUtil.SequenceStore.next(context, "alipay_cashier_ap_seq_v");
            }
            // The cast keeps only the low 16 bits: 40000 becomes -25536 and 65536 becomes 0.
            return ReportRecord.create("NP", now, data, (short) seq, new PayInfoBuilder());
        } catch (Exception e) {
            try {
                return ReportRecord.create("EX", 0, new ReportData(""), (short) 0, new PayInfoBuilder());
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
