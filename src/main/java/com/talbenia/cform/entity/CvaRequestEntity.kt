/*
 * Request body for a car valuation, with every field a nullable String sent under its snake_case
 * key; with Gson's default settings, fields left null are dropped from the JSON, so only the
 * fields a caller sets are sent.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName

class CvaRequestEntity {

    @SerializedName("car_plate")
    var carPlate: String? = null

    @SerializedName("mileage")
    var mileage: String? = null

    @SerializedName("transmission")
    var transmission: String? = null

    @SerializedName("make_id")
    var makeId: String? = null

    @SerializedName("model_id")
    var modelId: String? = null

    @SerializedName("submodel_id")
    var subModelId: String? = null

    @SerializedName("manufacture_year")
    var manufactureYear: String? = null

    @SerializedName("colour")
    var colour: String? = null

    /**
     * Sent as is_STNK_valid; the value is a String, not a Boolean, so the caller chooses its text
     * form.
     */
    @SerializedName("is_STNK_valid")
    var STNKValid: String? = null

    @SerializedName("tax_expiration_date")
    var taxExpirationDate: String? = null

    @SerializedName("document_validation")
    var documentValidation: String? = null

    @SerializedName("mileage_record")
    var mileageRecord: String? = null

    @SerializedName("transaction_price")
    var transactionPrice: String? = null

    @SerializedName("outstanding_loan")
    var outstandingLoan: String? = null
}
