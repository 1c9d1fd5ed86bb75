package com.xz.easyscanner.module.subscribe.api.subsapibean

import com.google.gson.annotations.SerializedName

/**
 * The backend's account info: code 200 with the account of a device id. alipayAccount is null
 * while no Alipay account is bound; vip tells whether the account holds a membership.
 */
data class AccountInfoBean(@SerializedName("code") val code: Int,
                           @SerializedName("msg") val msg: String?,
                           @SerializedName("data") val data: Data?) {
    data class Data(@SerializedName("deviceId") val deviceId: String?,
                    @SerializedName("alipayAccount") val alipayAccount: String?,
                    @SerializedName("vip") val isVip: Boolean)
}
