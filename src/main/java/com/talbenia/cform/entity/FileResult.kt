/*
 * Gson-mapped reply returned by requestPost, carrying the stored file's url and id as strings
 * inside data.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import sg.talbenia.base.base.BaseResponse

class FileResult : BaseResponse(), Serializable {

    @SerializedName("data")
    var data: UploadImageResultData? = null

    class UploadImageResultData : Serializable {
        @SerializedName("url")
        var url: String? = null

        @SerializedName("id")
        var id: String? = null
    }
}
