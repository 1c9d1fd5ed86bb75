package com.xz.easyscanner.module.subscribe.api.subsapibean

import com.google.gson.annotations.SerializedName

/**
 * Body of the Alipay order: the product's item id and the device.
 */
data class PostAlipayPay(@SerializedName("itemId") val itemId: Int,
                         @SerializedName("deviceId") val deviceId: String)
