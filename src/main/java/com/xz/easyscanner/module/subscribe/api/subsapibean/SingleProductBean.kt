package com.xz.easyscanner.module.subscribe.api.subsapibean

import com.google.gson.annotations.SerializedName

/**
 * The product of the subscription page: the buy button's title and description, whether the
 * agreement starts ticked, and the item that an order names (id, price after discount).
 */
data class SingleProductBean(@SerializedName("code") val code: Int,
                             @SerializedName("msg") val msg: String?,
                             @SerializedName("data") val data: Data?) {
    data class Data(@SerializedName("agreementStatus") val isAgreementStatus: Boolean,
                    @SerializedName("btn") val btn: Btn?,
                    @SerializedName("item") val item: Item?)

    data class Btn(@SerializedName("title") val title: String?,
                   @SerializedName("desc") val desc: String?)

    data class Item(@SerializedName("id") val id: Int,
                    @SerializedName("discountPrice") val discountPrice: Int)
}
