/*
 * Gson target for a whole detection response, holding the list of hits, the log id and the
 * service's error code and message. baseDetect treats a null result list as failure.
 */
package com.xz.easyscanner.network

import com.google.gson.annotations.SerializedName

data class DetectResult(@SerializedName("result") val result: List<DetectItem>?,
                        @SerializedName("log_id") val logId: Long?,
                        @SerializedName("error_code") val error_code: Long?,
                        @SerializedName("error_msg") val error_msg: String?){
}
