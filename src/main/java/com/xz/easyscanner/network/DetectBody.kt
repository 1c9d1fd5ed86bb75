package com.xz.easyscanner.network

import com.google.gson.annotations.SerializedName

/**
 * 识别请求 body
 */
data class DetectBody @JvmOverloads constructor(
    @SerializedName("image")
    val image: String,
    @SerializedName("scenes")
    val scenes: List<String> = emptyList(),
    @SerializedName("top_num")
    val topNum: Int = 6,
    @SerializedName("baike_num")
    val baikeNum: Int = 2
)
