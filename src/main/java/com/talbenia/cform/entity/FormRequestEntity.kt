/*
 * Body for submitting a form: the edited items, optional inspection and handover appointments that
 * share the InspectionAppointment type, and voucher IDs sent as voucher_ids.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName

data class FormRequestEntity(
    @SerializedName("items")
    var items: List<FormEntity.Data.Item>?,

    @SerializedName("inspection_appointment")
    var inspectionAppointment: InspectionAppointment? = null,

    @SerializedName("handover_appointment")
    var handoverAppointment: InspectionAppointment? = null,

    @SerializedName("voucher_ids")
    var vouchers: List<Int>? = null
)
