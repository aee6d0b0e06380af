/*
 * Lists inspection section kinds, each pairing the text label found in data with a fixed integer
 * code. Some sections have two entries, one per label spelling, such as "exterior" and
 * "eksterior". The companion's getCode turns a label string back into its constant.
 */
package sg.talbenia.dealers.models.objects

enum class InspectionLabelType(val label: String, val code: Int) {
    ENGINE(label = "engine", code = 1),
    ROAD_TEST(label = "road_test", code = 2),
    EXTERIOR_SG(label = "exterior", code = 3),
    EXTERIOR_ID(label = "eksterior", code = 4),
    INTERIOR(label = "interior", code = 5),
    UNDERBODY(label = "underbody", code = 6),
    UNDER_THE_HOOD(label = "under_the_hood", code = 7),
    TIRE_SG(label = "tire", code = 8),
    TIRE_ID(label = "kondisi_ban", code = 9),
    OTHER(label = "other", code = 10),
    ENGINE_ID(label = "engine_sistem_kelistrikan", code = 11),
    OTHER_INFORMATION(label = "other_information", code = 12);

    companion object {
        /**
         * Matches the label exactly and case-sensitively against each constant's label, so
         * "kondisi_ban" gives TIRE_ID (code 9) but "Engine" gives OTHER. Any label not listed,
         * including "other" itself and an empty string, falls through to OTHER.
         */
        fun getCode(label: String): InspectionLabelType {
            return when (label) {
                ENGINE.label -> ENGINE
                ENGINE_ID.label -> ENGINE_ID
                ROAD_TEST.label -> ROAD_TEST
                EXTERIOR_SG.label -> EXTERIOR_SG
                EXTERIOR_ID.label -> EXTERIOR_ID
                INTERIOR.label -> INTERIOR
                UNDERBODY.label -> UNDERBODY
                UNDER_THE_HOOD.label -> UNDER_THE_HOOD
                TIRE_SG.label -> TIRE_SG
                TIRE_ID.label -> TIRE_ID
                OTHER_INFORMATION.label -> OTHER_INFORMATION
                else -> OTHER
            }
        }
    }
}
