/*
 * Defines a fixed catalogue of analytics events, each pairing an event name with the page and
 * button labels that describe where it happened. Each constant's trackName is either a string
 * literal or borrowed from a MyEventTrackName constant, so several entries report the same event
 * name and are told apart only by page or btn. The enum holds no behaviour and no mutable state,
 * and its values are read through the three properties.
 */
package sg.talbenia.dealers.trackevent

/**
 * trackName and page are required for each constant, while btn defaults to null, which
 * SELL_VIEW_HOME and VIEWED_ENDED_REQUESTED rely on by leaving it out. All three are read-only
 * vals fixed when the enum is loaded.
 */
enum class MyEventTrack(
    val trackName: String,
    val page: String,
    val btn: String? = null
) {
    /**
     * The six homepage entries from here to CLICKED_HOMEPAGE_RECORDS all resolve trackName to
     * "clicked_sell_your_cars" through TAG_SELL_YOUR_CARS and share page "home", so btn is the
     * only field separating them; renaming that tag changes all six at once, plus the two
     * plus-icon entries below.
     */
    CLICKED_HOMEPAGE_REQUEST(
        MyEventTrackName.TAG_SELL_YOUR_CARS.trackName,
        page = "home",
        btn = "requests"
    ),
    CLICKED_HOMEPAGE_CALCULATOR(
        MyEventTrackName.TAG_SELL_YOUR_CARS.trackName,
        page = "home",
        btn = "calculator"
    ),
    CLICKED_HOMEPAGE_REWARDS(
        MyEventTrackName.TAG_SELL_YOUR_CARS.trackName,
        page = "home",
        btn = "rewards"
    ),
    CLICKED_HOMEPAGE_OFFERS(
        MyEventTrackName.TAG_SELL_YOUR_CARS.trackName,
        page = "home",
        btn = "offers"
    ),
    CLICKED_HOMEPAGE_BIDDINGS(
        MyEventTrackName.TAG_SELL_YOUR_CARS.trackName,
        page = "home",
        btn = "biddings"
    ),
    CLICKED_HOMEPAGE_RECORDS(
        MyEventTrackName.TAG_SELL_YOUR_CARS.trackName,
        page = "home",
        btn = "records"
    ),
    /**
     * Unlike its neighbours, this home entry takes its name from TAG_REWARDS_DASHBOARD, giving
     * "clicked_rewards_dashboard" rather than the sell-your-cars name.
     */
    CLICKED_HOMEPAGE_REWARDS_DASHBOARD(
        MyEventTrackName.TAG_REWARDS_DASHBOARD.trackName,
        page = "home",
        btn = "rewards dashboard"
    ),
    /**
     * The two plus-icon entries also reuse TAG_SELL_YOUR_CARS, so they share a trackName with the
     * homepage group and differ from it by page "plus icon".
     */
    CLICKED_FAB_REQUEST_A_QUOTE(
        MyEventTrackName.TAG_SELL_YOUR_CARS.trackName,
        page = "plus icon",
        btn = "request a quote"
    ),
    CLICKED_FAB_CAR_PRICE_CALCULATOR(
        MyEventTrackName.TAG_SELL_YOUR_CARS.trackName,
        page = "plus icon",
        btn = "car price calculator"
    ),

    /**
     * These three entries write "clicked_request_a_quote" as a literal; it equals the value of
     * TAG_CLICKED_REQUEST_A_QUOTE used further down, but the two are independent strings, so
     * editing the tag leaves these unchanged.
     */
    CLICKED_REQUEST_A_QUOTE(
        trackName = "clicked_request_a_quote",
        page = "homepage",
        btn = "request a Quote"
    ),
    CLICKED_REQUEST(
        trackName = "clicked_request_a_quote",
        page = "homepage",
        btn = "request"
    ),
    CLICKED_REQUEST_A__QUOTE_BY_CAR_PRICE(
        trackName = "clicked_request_a_quote",
        page = "estimate price",
        btn = "request a quote"
    ),
    SUBMIT_INSPECTION_APPOINTMENT(
        trackName = "submit_inspection_appointment",
        page = "request a quote",
        btn = "submit"
    ),
    SUBMIT_ACCEPT_OFFER(
        trackName = "submit_accept_offer",
        page = "accept price",
        btn = "submit"
    ),
    /**
     * This entry and CLICKED_ENTER_PAYMENT_INFORMATION share both trackName and page, so only btn
     * ("payment" or "enter payment information") separates them.
     */
    CLICKED_PAYMENT_DETAILS(
        trackName = "clicked_payment_details",
        page = "my requests",
        btn = "payment"
    ),
    CLICKED_ENTER_PAYMENT_INFORMATION(
        trackName = "clicked_payment_details",
        page = "my requests",
        btn = "enter payment information"
    ),
    /**
     * The same pattern holds for the two handover clicks: identical trackName and page, different
     * btn.
     */
    CLICKED_HANDOVER(
        trackName = "clicked_handover",
        page = "my requests",
        btn = "handover"
    ),
    CLICKED_SCHEDULE_HANDOVER(
        trackName = "clicked_handover",
        page = "my requests",
        btn = "schedule handover"
    ),
    SUBMIT_HANDOVER_APPOINTMENT(
        trackName = "submit_handover_appointment",
        page = "handover appointment",
        btn = "submit"
    ),
    CLICKED_NOT_INTERESTED(
        trackName = "clicked_not_interested",
        page = "my requests",
        btn = "reject"
    ),
    CONFIRMED_REJECT_OFFER(
        trackName = "confirmed_reject_offer",
        page = "reject offer",
        btn = "confirm"
    ),
    CLICKED_ACCEPT_AUCTION_OFFER(
        trackName = "clicked_accept_auction_offer",
        page = "my requests",
        btn = "accept"
    ),
    CONFIRMED_REJECT_HIGHEST_BID(
        trackName = "confirmed_reject_highest_bid",
        page = "reject highest offer",
        btn = "confirm"
    ),
    CLICKED_SHARE_FEEDBACK(
        trackName = "clicked_share_feedback",
        page = "profile",
        btn = "share your feedback"
    ),
    SUBMIT_FEEDBACK(
        trackName = "submit_feedback",
        page = "feedback form",
        btn = "submit"
    ),
    /**
     * No btn is passed, so this entry's btn is null, and anything reading btn must allow for that.
     */
    SELL_VIEW_HOME(
        trackName = "sell_view_home",
        page = "home"
    ),
    CLICKED_USED_CAR_AGENT(
        trackName = "clicked_used_car_agent",
        page = "home page",
        btn = "I’m a Used Car Agent"
    ),
    CLICKED_CAR_OWNER(
        trackName = "clicked_car_owner",
        page = "home page",
        btn = "I’m a Car Owner"
    ),
    SUBMIT_REGISTRATION_FORM(
        trackName = "submit_registration_form",
        page = "used car agent registration",
        btn = "submit"
    ),
    UNVERIFIED_AGENT_REQUEST_QUOTE(
        trackName = "unverified_agent_request_quote",
        page = "home page",
        btn = "request a quote"
    ),
    CLICKED_CAR_DETAILS(
        trackName = "clicked_car_details",
        page = "sell",
        btn = "arrow right icon"
    ),
    CLICKED_REQUEST_A_QUOTE_DETAILS(
        trackName = "clicked_request_a_quote_details",
        page = "request a quote",
        btn = "next"
    ),
    SUBMIT_NEW_BM(
        trackName = "submit_new_bm",
        page = "request a quote",
        btn = "next"
    ),
    CLICKED_ACCEPT(
        trackName = "clicked_accept",
        page = "my requests",
        btn = "accept"
    ),
    /**
     * Four entries share trackName "clicked_track_your_cars" and page "home"; their btn labels are
     * capitalised, and this enum stores each value exactly as written with no case normalisation.
     */
    CLICKED_TRACK_YOUR_CAR_ACCEPT_OFFER(
        trackName = "clicked_track_your_cars",
        page = "home",
        btn = "Accept Offer"
    ),
    CLICKED_TRACK_YOUR_CAR_ACCEPT_BIDS(
        trackName = "clicked_track_your_cars",
        page = "home",
        btn = "Accept Bids"
    ),
    CLICKED_TRACK_YOUR_CAR_HANDOVER(
        trackName = "clicked_track_your_cars",
        page = "home",
        btn = "Handover"
    ),
    CLICKED_TRACK_YOUR_CAR_COMPLETED(
        trackName = "clicked_track_your_cars",
        page = "home",
        btn = "Completed"
    ),
    /**
     * Like SELL_VIEW_HOME, this view event omits btn, leaving it null.
     */
    VIEWED_ENDED_REQUESTED(
        trackName = "viewed_ended_requested ",
        page = "Sell"
    ),
    CLICKED_ADD_REG_CARD(
        trackName = "clicked_add_reg_card ",
        page = "request_a_quote",
        btn = "add picture"
    ),
    CLICKED_CAR_PRICE_CALCULATOR(
        trackName = "clicked_car_price_calculator ",
        page = "homepage",
        btn = "car price calculator"
    ),
    SUBMIT_CALCULATE(
        trackName = "submit_calculate ",
        page = "car price calculator",
        btn = "calculator"
    ),
    CONFIRMED_PAYMENT_DETAILS(
        trackName = "confirmed_payment_details",
        page = "payment details",
        btn = "confirm"
    ),
    SUBMIT_PAYMENT_DETAILS(
        trackName = "submit_payment_details",
        page = "payment details",
        btn = "submit"
    ),
    CLICKED_APPLY_VOUCHERS(
        trackName = "clicked_apply_vouchers",
        page = "accept price",
        btn = "apply vouchers"
    ),
    SUBMIT_APPLY_VOUCHERS(
        trackName = "submit_apply_vouchers",
        page = "select a voucher",
        btn = "apply"
    ),
    CLICKED_TC(
        trackName = "clicked_T&C",
        page = "select a voucher",
        btn = "T&C"
    ),
    CLICKED_REMOVE_VOUCHER(
        trackName = "clicked_remove_voucher",
        page = "select a voucher",
        btn = "remove"
    ),
    /**
     * Campaign entries pull their names from MyEventTrackName: the card and find-out clicks both
     * resolve to "clicked_campaign" on page "i am selling", while the history click uses its own
     * tag.
     */
    CLICKED_CAMPAIGN_CARD(
        trackName = MyEventTrackName.TAG_CLICKED_CAMPAIGN.trackName,
        page = "i am selling", btn = "campaign card"
    ),
    CLICKED_CAMPAIGN_FIND_OUT(
        trackName = MyEventTrackName.TAG_CLICKED_CAMPAIGN.trackName,
        page = "i am selling", btn = "find out"
    ),
    CLICKED_CAMPAIGN_HISTORY(
        trackName = MyEventTrackName.TAG_CLICKED_CAMPAIGN_HISTORY.trackName,
        page = "i am selling", btn = "campaign history"
    ),
    /**
     * This resolves to the same "clicked_request_a_quote" name as the literal entries above and is
     * distinguished by page "campaign details".
     */
    CLICKED_REQUEST_A_QUOTE_IN_CAMPAIGN_DETAIL(
        trackName = MyEventTrackName.TAG_CLICKED_REQUEST_A_QUOTE.trackName,
        page = "campaign details",
        btn = "request a quote"
    ),
    CONFIRM_LEAVE_REQUEST(
        trackName = MyEventTrackName.TAG_CONFIRM_LEAVE_REQUEST.trackName,
        page = "leaving request", btn = "confirm"
    ),
    ;
}
