/*
 * Holds a member's loyalty standing: current points, tier name, and the point and rating
 * thresholds for the current and next levels. Every field is a nullable Int or String, so a
 * missing JSON key leaves null rather than zero.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

class MemberShipReturnObject {
    @SerializedName("point_current")
    var currentPoint: Int? = null

    @SerializedName("membership_tier")
    var memberShipTier: String? = null

    @SerializedName("point_current_level_required")
    var pointToCurrentLevel: Int? = null

    @SerializedName("point_next_level_required")
    var pointToNextLevel: Int? = null

    /**
     * Points still needed for the next level, sent as its own value instead of computed here.
     */
    @SerializedName("point_next_level_left")
    var pointToNextLevelLeft: Int? = null

    @SerializedName("rating_next_level_required")
    var ratingToNextLevel: Int? = null
}
