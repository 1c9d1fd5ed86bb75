/*
 * Gson-mapped response pairing a DetectItem under result with a numeric log_id.
 */
package com.xz.easyscanner.network

import com.google.gson.annotations.SerializedName

data class CurrencyDetectResult(
    @SerializedName("result")
    val result: DetectItem,
    @SerializedName("log_id")
    val logId: Long
)
