/*
 * Builds the shared OkHttp client, whose interceptor adds an access_token query parameter, read
 * from SharedPreferences, to each request it handles. When isOk holds for a response whose body
 * reports the token as invalid, the interceptor requests a new token through the same chain. It
 * stores that token and replays the original request with it. The stored token is read again for
 * each request, so a refreshed value applies to later calls.
 */
package com.xz.easyscanner.utils.network

import android.app.Activity
import androidx.core.content.edit
import com.xz.easyscanner.app.App
import com.xz.easyscanner.network.Token
import com.xz.easyscanner.network.gson
import com.xz.easyscanner.network.getNewTokenRequest
import com.xz.easyscanner.network.isOk
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

const val SP_TOKEN = "sp_token"
const val SP_TOKEN_KEY = "sp_token_key"

// 取出本地的token
private val nativeToken: String
    get() = App.getAppContext().getSharedPreferences(
                SP_TOKEN,
                Activity.MODE_PRIVATE
            ).getString(
                SP_TOKEN_KEY,
                ""
            )!!
// 将shang获取的token保存在本地
private fun setNativeToken(savedToken: String?) {
    App.getAppContext().getSharedPreferences(
                SP_TOKEN,
                Activity.MODE_PRIVATE
            ).edit {
                putString(
                    SP_TOKEN_KEY,
                    savedToken
                )
            }
}

// by lazy：值只有在被需要的时候才会初始化
val okHttpClient by lazy {
    // The lazy client is built on first use and then shared, and it speaks HTTP/1.1 only.
    // HostRedirect runs after the token interceptor for each request it forwards, including the
    // token refresh.
    OkHttpClient.Builder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val url = request.url.newBuilder()
                    .addQueryParameter("access_token", nativeToken)
                    .build()

                val response = chain.proceed(request.newBuilder().url(url).build())
                // Reading the body consumes it, so the response returned at the end is rebuilt
                // from responseStr.
                var responseStr = response.body?.string()
                // token 失效时重新获取 token 并重试请求
                if (response.isOk && responseStr?.contains("Access token invalid or no longer valid") == true) {
                    val tokenResponse = chain.proceed(getNewTokenRequest())
                    if (tokenResponse.isOk) {
                        val tokenStr = tokenResponse.body!!.string()
                        val newToken = gson.fromJson(tokenStr, Token::class.java)
                        setNativeToken(newToken.token)
                        // The retry URL starts from the original request URL, which never carried
                        // the old token parameter, so only the new token is attached.
                        val newUrl = request.url.newBuilder()
                            .addQueryParameter(
                                "access_token",
                                newToken.token
                            )
                            .build()
                        return chain.proceed(request.newBuilder().url(newUrl).build())
                    }
                    tokenResponse.close()
                }
                return response.newBuilder().body(responseStr!!.toResponseBody())
                    .build()
            }
        })
        .addInterceptor(HostRedirect)
        .build()
}
