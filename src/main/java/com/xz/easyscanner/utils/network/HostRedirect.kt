package com.xz.easyscanner.utils.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the app's servers elsewhere: the system property "easyscanner.redirect"
 * holds "host=http://address:port" pairs, comma-separated (the tests and the start command point
 * the recognition API and the subscription backend at their local stand-ins). Unset, requests go
 * to the hosts the code names.
 */
object HostRedirect : Interceptor {
    const val PROPERTY = "easyscanner.redirect"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(PROPERTY).orEmpty().split(",")
            .map { it.split("=", limit = 2) }
            .firstOrNull { it.size == 2 && it[0].trim() == request.url.host }
            ?.let { it[1].trim().toHttpUrl() }
            ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
