package com.xz.easyscanner.module.subscribe.api.subsapibean

import com.google.gson.annotations.SerializedName

/**
 * The backend's Alipay auth info: data is the signed info string that AuthTask.authV2 takes.
 */
data class AlipayAuthInfoBean(@SerializedName("code") val code: Int,
                              @SerializedName("msg") val msg: String?,
                              @SerializedName("data") val data: String?)
