package com.xz.easyscanner.module.subscribe.api.subsapibean

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to an Alipay login: code 200 with the account now bound to the device.
 */
data class AlipayLoginBean(@SerializedName("code") val code: Int,
                           @SerializedName("msg") val msg: String?,
                           @SerializedName("data") val data: AccountInfoBean.Data?)
