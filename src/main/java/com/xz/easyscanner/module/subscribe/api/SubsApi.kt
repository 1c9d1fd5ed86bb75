/*
 * Wraps six blocking HTTP calls to one backend: account info, multi and single product details,
 * Alipay auth info, Alipay login and Alipay pay. Each method builds an OkHttp request from a fixed
 * companion URL and runs it synchronously on the shared okHttpClient. It then passes the base URL
 * and status code to UMReporter.reportApiStatus. Finally it either throws an IOException whose
 * message is the response body text, or parses that body with the shared gson into the matching
 * bean. The two POST methods first serialize a request bean to JSON, and execute() blocks the
 * calling thread until the response arrives.
 */
package com.xz.easyscanner.module.subscribe.api

import com.xz.easyscanner.module.reporter.UMReporter
import com.xz.easyscanner.module.subscribe.api.subsapibean.AccountInfoBean
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayAuthInfoBean
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayLoginBean
import com.xz.easyscanner.module.subscribe.api.subsapibean.AlipayPayBean
import com.xz.easyscanner.module.subscribe.api.subsapibean.MultiProductBean
import com.xz.easyscanner.module.subscribe.api.subsapibean.PostAlipayLogin
import com.xz.easyscanner.module.subscribe.api.subsapibean.PostAlipayPay
import com.xz.easyscanner.module.subscribe.api.subsapibean.SingleProductBean
import com.xz.easyscanner.network.gson
import com.xz.easyscanner.utils.network.okHttpClient
import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SubsApi {
    companion object {
        private const val TAG = "productAPI"
        /**
         * These are private and only read in this class; each string is both the request target
         * and the key handed to the reporter.
         */
        private var singleProductUrl = "https://api.example/plant/api/goods/single/detail"
        private var multiProductUrl = "https://api.example/plant/api/goods/multi/detail"
        private var accountInfoUrl = "https://api.example/plant/api/account/info"
        private var alipayPayUrl  = "https://api.example/plant/api/alipay/pay"
        private var alipayLogin  = "https://api.example/plant/api/login/alipay"
        private var alipayAuthInfo  = "https://api.example/plant/api/account/alipay/authInfo"
        @Throws(IOException::class)
        @JvmStatic
        fun getAccountInfo(deviceId: String): AccountInfoBean {
            // toHttpUrlOrNull yields null for an unparsable string, which makes url!! below throw
            // NullPointerException instead of IOException. For example, deviceId "a b" is
            // percent-encoded into ...account/info?deviceId=a%20b.
            var url =  accountInfoUrl.toHttpUrlOrNull()?.newBuilder()
                ?.addQueryParameter("deviceId",deviceId)
                ?.build()
            val request = Request.Builder().url(url!!).get().addHeader("Content-type", "application/json").build()
            val response = okHttpClient.newCall(request).execute()
            // string() consumes the body, so it is read once, before the status check, and the
            // same text serves as both the error message and the JSON to parse.
            val body = response.body?.string()
            val responseCode = response.code
            // Reporting comes before the status check, so failing codes are reported too; the
            // reported URL omits the deviceId query.
            UMReporter.reportApiStatus(accountInfoUrl, responseCode)
            // Only exactly 200 counts as success, so a 201 or 204 also throws; the message is null
            // when there is no body.
            if (responseCode != 200) {
                throw IOException(body)
            }
            return gson.fromJson(body, AccountInfoBean::class.java)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getMultiProduct(): MultiProductBean {
            val request = Request.Builder().url(multiProductUrl).get().addHeader("Content-type", "application/json").build()
            val response = okHttpClient.newCall(request).execute()
            val body = response.body?.string()
            val responseCode = response.code
            // Same pattern as getAccountInfo but with no query parameters, so the raw string URL
            // is used as is.
            UMReporter.reportApiStatus(multiProductUrl, responseCode)
            if (responseCode != 200) {
                throw IOException(body)
            }
            return gson.fromJson(body, MultiProductBean::class.java)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getSingleProduct(): SingleProductBean {
            val request = Request.Builder().url(singleProductUrl).get().addHeader("Content-type", "application/json").build()
            val response = okHttpClient.newCall(request).execute()
            val responseCode = response.code
            UMReporter.reportApiStatus(singleProductUrl, responseCode)
            if (responseCode != 200) {
                // Here the body is read in only one of the two branches, which keeps the one-time
                // read of string() intact.
                throw IOException(response.body?.string())
            }
            val body = response.body?.string()
            return gson.fromJson(body, SingleProductBean::class.java)
        }

        @Throws(IOException::class)
        @JvmStatic
        fun postAlipayLogin(deviceId: String, authCode: String): AlipayLoginBean {
            // The URL gets no parameters; it is parsed only so that an invalid string fails at
            // url!! before any request is sent.
            val  url = alipayLogin.toHttpUrlOrNull()?.newBuilder()?.build()
            val request = Request.Builder()
                .url(url!!)
                .post(
                    gson.toJson(PostAlipayLogin(
                        deviceId = deviceId,
                        authCode = authCode
                    )).toRequestBody("application/json".toMediaTypeOrNull())
                )
                .addHeader("Content-type", "application/json").build()
            val response = okHttpClient.newCall(request).execute()
            val body = response.body?.string()
            val responseCode = response.code
            UMReporter.reportApiStatus(alipayLogin, responseCode)
            if (responseCode != 200) {
                throw IOException(body)
            }
            return gson.fromJson(body, AlipayLoginBean::class.java)
        }

        @Throws(IOException::class)
        @JvmStatic
        fun postAlipayPayBean(itemId: Int, deviceId: String): AlipayPayBean {
            val url = alipayPayUrl.toHttpUrlOrNull()?.newBuilder()?.build()
            val request = Request.Builder()
                .url(url!!)
                .post(
                gson.toJson(PostAlipayPay(itemId,deviceId)).toRequestBody("application/json".toMediaTypeOrNull())
                )
                .addHeader("Content-type","application/json").build()
            val response = okHttpClient.newCall(request).execute()
            val body = response.body?.string()
            val responseCode = response.code
            UMReporter.reportApiStatus(alipayPayUrl,responseCode)
            if(responseCode!=200){
                throw IOException(body)
            }
            return gson.fromJson(body,AlipayPayBean::class.java)
        }
        @JvmStatic
        @Throws(IOException::class)
        fun getAlipayAuthInfo(): AlipayAuthInfoBean {
            // A plain GET with no body or parameters; the status check and parse follow the same
            // pattern as the other calls.
            var url = alipayAuthInfo.toHttpUrlOrNull()?.newBuilder()?.build()
            val request = Request.Builder().url(url!!).get().addHeader("Content-type", "application/json").build()
            val response = okHttpClient.newCall(request).execute()
            val body = response.body?.string()
            val responseCode = response.code
            UMReporter.reportApiStatus(alipayAuthInfo, responseCode)
            if (responseCode != 200) {
                throw IOException(body)
            }
            return gson.fromJson(body, AlipayAuthInfoBean::class.java)
        }

    }
}
