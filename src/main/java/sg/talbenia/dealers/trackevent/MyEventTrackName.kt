/*
 * Holds event-name strings that MyEventTrack constants reference instead of literals; entries
 * pointing at the same tag, such as the six homepage clicks, report one shared name.
 */
package sg.talbenia.dealers.trackevent

enum class MyEventTrackName(val trackName:String){
    TAG_SELL_YOUR_CARS(
        trackName = "clicked_sell_your_cars",
    ),
    TAG_REWARDS_DASHBOARD(
        trackName = "clicked_rewards_dashboard",
    ),
    TAG_CLICKED_CAMPAIGN(
        trackName = "clicked_campaign",
    ),
    TAG_CLICKED_CAMPAIGN_HISTORY(
        trackName = "clicked_campaign_history",
    ),
    TAG_CLICKED_REQUEST_A_QUOTE(
        trackName = "clicked_request_a_quote",
    ),
    TAG_CONFIRM_LEAVE_REQUEST(
        trackName = "confirmed_leave_request",
    ),
}
