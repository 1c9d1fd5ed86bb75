package com.xz.easyscanner.module.subscribe.api.subsapibean

import com.google.gson.annotations.SerializedName

/**
 * The backend's Alipay order: data is the signed order string that PayTask.payV2 takes.
 */
data class AlipayPayBean(@SerializedName("code") val code: Int,
                         @SerializedName("msg") val msg: String?,
                         @SerializedName("data") val data: String?)
