/*
 * Holds one inspection appointment's location and time slot, filled by Gson from the JSON keys
 * named in each annotation.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property, times included, is a nullable String that is stored without parsing.
 */
data class InspectionAppointment(
    @SerializedName("location_type") var locationType: String?,
    @SerializedName("postcode") var postcode: String?,
    @SerializedName("address") var address: String?,
    @SerializedName("location_id") var locationId: String?,
    @SerializedName("location_name") var locationName: String?,
    @SerializedName("time_slot") var timeSlot: String?,
    @SerializedName("start_time") var startTime: String?
)
