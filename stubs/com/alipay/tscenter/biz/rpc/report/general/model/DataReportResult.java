/*
 * Stand-in for the Alipay SDK's data report result (com.alipay.tscenter...DataReportResult),
 * which no registry serves: whether a report went through, and its result code.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
