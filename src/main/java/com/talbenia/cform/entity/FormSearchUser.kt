/*
 * Response for searchUser: matching users as an integer id and a name, plus a success message, in
 * the same data/success shape as FormDropDown.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName

data class FormSearchUser(
    @SerializedName("data")
    val `data`: List<SearchUser>,
    @SerializedName("success")
    val success: Success
) {
    data class SearchUser(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )

    data class Success(
        @SerializedName("message")
        val message: String
    )
}
