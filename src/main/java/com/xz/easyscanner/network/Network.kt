/*
 * Sends images to Baidu image-classification REST endpoints over OkHttp and parses the JSON
 * replies through one shared Gson. Each detect call reads the whole stream, Base64-encodes and
 * URL-encodes it, and posts it as an image form field. The call runs synchronously with execute(),
 * so it blocks its thread. A non-200 status, a missing body or, for baseDetect, a missing result
 * list becomes an IOException. getNewTokenRequest only builds the OAuth request and does not send
 * it.
 */
package com.xz.easyscanner.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.xz.easyscanner.utils.network.okHttpClient
import encoding.Base64Encoder
import jhc.pic.util.toByteArray
import jhc.pic.util.toUrlEncodeU8
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * Sent as client_id by getNewTokenRequest, paired with SECRET_KEY as client_secret.
 */
const val API_KEY= "YOUR_API_KEY"
const val SECRET_KEY= "YOUR_SECRET_KEY"

/**
 * Logs at debug level under the tag "jhc". A null message recurses once to log "is null" instead.
 */
fun jLog(log: String?) {
  if (log != null) {
    Log.d("jhc", log)
  } else {
    jLog(("is null"))
  }
}

/**
 * get new token request
 */
fun getNewTokenRequest(): Request {
  // Uses the client-credentials grant, so the key pair alone is sent in the query to obtain a
  // token.
  val url = "https://aip.baidubce.com/oauth/2.0/token".toHttpUrl().newBuilder()
      .addQueryParameter("grant_type", "client_credentials")
      .addQueryParameter("client_id", API_KEY)
      .addQueryParameter("client_secret", SECRET_KEY)
      .build()
  return Request.Builder()
      .url(url)
      .addHeader("Content-Type", "application/x-www-form-urlencoded")
      .build()
}


/**
 * Only an exact 200 counts as success, so other 2xx codes such as 204 are treated as failures.
 */
val Response.isOk: Boolean
  get() = code == 200



/**
 * All of these wrappers except logoDetect append top_num=5&baike_num=5 after the image field.
 */
fun plantDetect(inputStream: InputStream) = baseDetect(inputStream, "https://aip.baidubce.com/rest/2.0/image-classify/v1/plant", "top_num=5&baike_num=5")
fun dishesDetect(inputStream: InputStream) = baseDetect(inputStream, "https://aip.baidubce.com/rest/2.0/image-classify/v2/dish", "top_num=5&baike_num=5")
fun animDetect(inputStream: InputStream) = baseDetect(inputStream, "https://aip.baidubce.com/rest/2.0/image-classify/v1/animal", "top_num=5&baike_num=5")
fun fruitsDetect(inputStream: InputStream) = baseDetect(inputStream, "https://aip.baidubce.com/rest/2.0/image-classify/v1/classify/ingredient", "top_num=5&baike_num=5")
fun advanceGeneral(inputStream: InputStream) = baseDetect(inputStream, "https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general", "top_num=5&baike_num=5")
fun logoDetect(inputStream: InputStream) = baseDetect(inputStream, "https://aip.baidubce.com/rest/2.0/image-classify/v2/logo")

fun baseDetect(inputStream: InputStream, url: String, params: String = "") : DetectResult {
  val httpUrl = url.toHttpUrl().newBuilder().build()
  // use closes the stream even if reading or encoding throws.
  val imageBase64 = Base64Encoder.encode(inputStream.use { it.toByteArray() }).toUrlEncodeU8()
  // "string" has no type/subtype form, so toMediaTypeOrNull gives null. The explicit header below
  // is what declares the form encoding.
  val requestBody = "image=$imageBase64&${params}".toRequestBody("string".toMediaTypeOrNull())
  val request = Request.Builder().url(httpUrl).post(requestBody).addHeader("Content-Type", "application/x-www-form-urlencoded").build()
  val response = okHttpClient.newCall(request).execute()
  val body = response.body?.string()
  if (response.isOk && body != null) {
    // A 200 reply that carries error_code and no result list falls through to the throw. The
    // exception message then shows only the HTTP code, not error_msg.
    val result: DetectResult = body.fromJson()
    result.result?.let {
      return result
    }
  }
  throw IOException("Response code is ${response.code}")
}

/**
 * 货币识别
 */
fun currencyDetect(inputStream: InputStream) : CurrencyDetectResult {
  val url = "https://aip.baidubce.com/rest/2.0/image-classify/v1/currency".toHttpUrl().newBuilder().build()
  val imageBase64 = Base64Encoder.encode(inputStream.use { it.toByteArray() }).toUrlEncodeU8()
  val requestBody = "image=$imageBase64".toRequestBody("string".toMediaTypeOrNull())
  val request = Request.Builder().url(url).post(requestBody).addHeader("Content-Type", "application/x-www-form-urlencoded").build()
  val response = okHttpClient.newCall(request).execute()
  val body = response.body?.string()
  if (response.isOk && body != null) {
    return body.fromJson()
  }
  throw IOException("Response code is ${response.code}")
}

/**
 * Re-parses the text and writes it back indented. Malformed JSON makes the parse throw.
 */
fun prettify(json_text: String): String {
  val json = JsonParser.parseString(json_text)
  val gson = GsonBuilder().setPrettyPrinting().create()
  return gson.toJson(json)
}

/**
 * K is reified, but type arguments are erased: "[...]".fromJson<List<DetectItem>>() yields a list
 * whose elements are not DetectItem.
 */
inline fun <reified K> String.fromJson() = gson.fromJson(this, K::class.java)

inline fun <reified K> K.toJson() = gson.toJson(this)

/**
 * Created on first use with default settings, and by default initialised under synchronization.
 */
val gson: Gson by lazy {
  GsonBuilder().create()
}
