/*
 * Identifies tracked ID user actions by track name, page and button text. The page strings come
 * from private companion constants.
 */
package sg.talbenia.dealers.trackevent

/**
 * The page values are const val, so their strings are substituted into the entries even though the
 * companion is initialised after them; the suppression only silences that warning.
 */
@Suppress("UNINITIALIZED_ENUM_COMPANION")
enum class IDEventTrack(val trackName: String, val page: String, val btn: String? = null) {

    //Login
    CLICKED_LOGIN("clicked_login", PAGE_HOME, "login with phone number"),
    /**
     * The button is an empty string rather than null, so helpers forward a non-null button.
     */
    VIEWED_HOME("viewed_home", PAGE_HOME, ""),

    //Home Tab
    CLICKED_GET_AN_OFFER("clicked_get_an_offer", PAGE_HOME, "get an offer"),
    /**
     * Shares its track name with CLICKED_GET_AN_OFFER, so only the button text tells the two
     * apart; CLICK_HOME_OFFERS and CLICK_HOME_COMPLETED pair up the same way.
     */
    CLICKED_GET_OFFER("clicked_get_an_offer", PAGE_HOME, "get offer"),

    //Get and Offer Form
    SUBMIT_GET_AN_OFFER_FORM("submit_get_an_offer_form", PAGE_GET_AN_OFFER, "next"),

    //Inspection Appointment
    SUBMIT_INSPECTION_APPOINTMENT("submit_inspection_appointment", PAGE_INSPECTION_APPOINTMENT, "submit"),

    //To Accept
    CLICKED_ACCEPT("clicked_accept", PAGE_SELL, "accept"),

    //Reject
    CLICKED_REJECT("clicked_reject", PAGE_SELL, "reject"),

    //Payment Details
    SUBMIT_PAYMENT_DETAILS("submit_payment_details", PAGE_PAYMENT_DETAILS, "submit"),

    //Leave Form Confirmation
    CONFIRMED_LEAVE_GET_AN_OFFER_FORM("confirmed_leave_get_an_offer_form", PAGE_LEAVING_REQUEST, "confirm"),

    // Home Page View Offer
    CLICK_HOME_OFFERS("sell_view_car_list", PAGE_HOME, "to accept"),

    // Home Page View Completed
    CLICK_HOME_COMPLETED("sell_view_car_list", PAGE_HOME, "completed"),

    /**
     * The semicolon ends the entry list and is required before the companion object can follow.
     */
    ;

    companion object {
        private const val PAGE_GET_AN_OFFER = "get an offer"
        private const val PAGE_HOME = "home"
        private const val PAGE_INSPECTION_APPOINTMENT = "inspection appointment"
        private const val PAGE_LEAVING_REQUEST = "leaving request"
        private const val PAGE_PAYMENT_DETAILS = "payment details"
        private const val PAGE_SELL = "sell"
    }
}
