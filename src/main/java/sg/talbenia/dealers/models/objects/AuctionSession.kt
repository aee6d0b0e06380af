/*
 * Holds an auction session's start and end times and its snap-it reveal and disable times, all
 * kept as strings.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

data class AuctionSession(
    @SerializedName("snap_it_disable_time") val snapItDisableTime: String?,
    @SerializedName("snap_it_reveal_time") val snapItRevealTime: String?,
    @SerializedName("time_end") val timeEnd: String?,
    @SerializedName("time_start") val timeStart: String?
)
