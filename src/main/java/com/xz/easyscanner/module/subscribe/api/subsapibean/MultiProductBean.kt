package com.xz.easyscanner.module.subscribe.api.subsapibean

import com.google.gson.annotations.SerializedName

/**
 * The backend's product list: the items of SingleProductBean, several at once.
 */
data class MultiProductBean(@SerializedName("code") val code: Int,
                            @SerializedName("msg") val msg: String?,
                            @SerializedName("data") val data: List<SingleProductBean.Data>?)
