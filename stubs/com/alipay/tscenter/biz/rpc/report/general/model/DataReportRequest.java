/*
 * Stand-in for the Alipay SDK's data report request (com.alipay.tscenter...DataReportRequest),
 * which no registry serves: a report that DataReportTask hands to its uploader's client.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
