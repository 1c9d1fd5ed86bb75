/*
 * Gson-mapped holder for three JSON strings, baike_url, image_url and description, under camelCase
 * property names.
 */
package com.xz.easyscanner.network

import com.google.gson.annotations.SerializedName

data class BaikeInfo(
    @SerializedName("baike_url")
    val baikeUrl: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("description")
    val description: String
)
