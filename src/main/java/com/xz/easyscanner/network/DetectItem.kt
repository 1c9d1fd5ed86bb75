/*
 * Gson maps one recognition hit from an image-classification JSON response onto this class, with
 * each JSON key bound by its annotation. Every field except type is nullable, so a key absent from
 * the response is left null. name and keyword are var, so callers can change them after parsing.
 */
package com.xz.easyscanner.network

import com.google.gson.annotations.SerializedName

data class DetectItem(@SerializedName("score") val score: Float?,
                      @SerializedName("root") val root: String?,
                      @SerializedName("name") var name: String?,
                      @SerializedName("has_calorie") val hasCalorie: Boolean?,
                      @SerializedName("calorie") val calorie: String?,
                      @SerializedName("probability") val probability: String?,
                      @SerializedName("baike_info") val baikeInfo: BaikeInfo?,
                      @SerializedName("location") val location: Location?,
                      @SerializedName("currencyName") val currencyName: String?,
                      @SerializedName("hasdetail") val hasdetail: Int?,
                      @SerializedName("currencyDenomination") val currencyDenomination: String?,
                      @SerializedName("year") val year: String?,
                      @SerializedName("keyword") var keyword: String?,
                      @SerializedName("type") val type: Int
) {
	/**
	 * Builds an item from a name alone: every other field is null and type is 1, so
	 * DetectItem("rose") has name "rose", score null and type 1.
	 */
	constructor(
		name: String
	) : this(null, null, name, null, null, null, null, null, null, null, null, null, null, 1)
}
