/*
 * Gson target for a reply holding a single Location and a log id.
 */
package com.xz.easyscanner.network

import com.google.gson.annotations.SerializedName

data class ObjectDetectResult(@SerializedName("result") val result: Location, @SerializedName("log_id") val logId: Long){
}
