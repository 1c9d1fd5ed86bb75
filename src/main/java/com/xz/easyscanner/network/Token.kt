/*
 * Gson target that reads the access_token key of a JSON reply into token.
 */
package com.xz.easyscanner.network

import com.google.gson.annotations.SerializedName

data class Token(@SerializedName("access_token") val token: String){
}
