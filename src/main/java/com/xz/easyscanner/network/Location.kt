package com.xz.easyscanner.network

import com.google.gson.annotations.SerializedName

/**
 * Where in the image a result lies, in pixels from the top left corner.
 */
data class Location(@SerializedName("left") val left: Int,
                    @SerializedName("top") val top: Int,
                    @SerializedName("width") val width: Int,
                    @SerializedName("height") val height: Int)
