/*
 * Sends analytics events through MobclickAgent.onEventObject, with App.instance as the context.
 * Each public report function builds a fresh HashMap and hands it to report under a fixed event
 * id. All the wrappers except the cycle-payment one add the same fixed app_channel value.
 */
package com.xz.easyscanner.module.reporter

import com.umeng.analytics.MobclickAgent
import com.xz.easyscanner.app.App

/**
 * 数据上报
 */
object UMReporter {

    private const val TAG = "UMReporter"

    @JvmStatic
    fun report(eventId: String, map: Map<String, Any?>) {
        MobclickAgent.onEventObject(App.instance, eventId, map)
    }

    /**
     * 上报接口请求状态
     */
    @JvmStatic
    fun reportApiStatus(url: String, code: Int) {
        val map = HashMap<String, Any?>()
        // The first 26 characters of url are dropped; with code 200 and a 30-character url, the
        // value is "200-" followed by the url's last 4 characters. A url shorter than 26
        // characters throws StringIndexOutOfBoundsException.
        map["status"] = "$code-${url.substring(26)}"
        map["app_channel"] = "Tencent"
        report("api_request_status", map)
    }


    /**
     * 上报支付成功是否更是连续包月
     */
    @JvmStatic
    fun reportPaySuccessCyclePayment(isContinuous: Boolean) {
        val map = HashMap<String, Any?>()
        // Stored as a Boolean, unlike the ids and prices, which are sent as text.
        map["cycle_payment"] = isContinuous
        report("pay_success_cycle_payment", map)
    }


    /**
     * 订阅--》入口展示
     */
    @JvmStatic
    fun reportSubscribeShow(pageType: String, source: String?) {
        val map = HashMap<String, Any?>()
        map["page"] = pageType
        // A null source is reported as "unknown", as in the other subscribe events, so the key
        // always has a value.
        map["source"] = source ?: "unknown"
        map["app_channel"] = "Tencent"
        report("subscribe_show", map)
    }

    /**
     * 订阅--》入口点击
     */
    @JvmStatic
    fun reportSubscribeClick(pageType: String, source: String?, productId: Int) {
        val map = HashMap<String, Any?>()
        map["page"] = pageType
        map["source"] = source ?: "unknown"
        // Numbers go out as text: productId 12 becomes "12".
        map["product_id"] = productId.toString()
        map["app_channel"] = "Tencent"
        report("subscribe_click", map)
    }

    /**
     * 订阅--》支付成功/失败
     */
    @JvmStatic
    fun reportSubscribeSuccess(pageType: String, source: String?, productId: Int, price: Int) {
        val map = HashMap<String, Any?>()
        map["page"] = pageType
        map["source"] = source ?: "unknown"
        map["product_id"] = productId.toString()
        map["price"] = price.toString()
        map["app_channel"] = "Tencent"
        report("subscribe_success", map)
    }

    @JvmStatic
    fun reportSubscribeFailed(
        pageType: String, source: String?, productId: Int, price: Int, reason: String
    ) {
        // Carries the same fields as the success event plus reason, under a separate event id.
        val map = HashMap<String, Any?>()
        map["page"] = pageType
        map["source"] = source ?: "unknown"
        map["product_id"] = productId.toString()
        map["price"] = price.toString()
        map["reason"] = reason
        map["app_channel"] = "Tencent"
        report("subscribe_fail", map)
    }


}
