package com.xz.easyscanner.module.subscribe.api.subsapibean

import com.google.gson.annotations.SerializedName

/**
 * Body of the Alipay login: the device and the auth code that AuthTask gave.
 */
data class PostAlipayLogin(@SerializedName("deviceId") val deviceId: String,
                           @SerializedName("authCode") val authCode: String)
