/*
 * Response for a dropdown lookup through requestGet: a list of title/value options plus a success
 * message, mapped by Gson from the data and success keys.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName

data class FormDropDown(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("success")
    val success: Success
) {
    data class Data(
        @SerializedName("title")
        val title: String,
        @SerializedName("value")
        val value: String
    )

    data class Success(
        @SerializedName("message")
        val message: String
    )
}
