package sg.talbenia.dealers.trackevent

/**
 * trackName is the event name, page the screen and btn the control. btn is null for view-only
 * events such as CVA_SELL_VIEW_HOME.
 */
enum class CVAEventTrack(val trackName: String, val page: String, val btn: String? = null) {

    // View sell home
    CVA_SELL_VIEW_HOME("sell_view_home", "home"),

    // Click Request
    CVA_CLICKED_REQUEST("clicked_request", "home", "request"),

    // Submit selected car details
    CVA_FILLED_CAR_DETAILS("filled_car_details", "request", "next"),

    // Submit car photos
    CVA_SUBMIT_CAR_PHOTOS("submit_car_photos", "request", "submit"),

    // Click upload proof
    CVA_CLICKED_UPLOAD_PROOF("clicked_upload_proof", "car details", "upload proof of transfer"),

    // Submit proof
    CVA_SUBMIT_PROOF_TRANSFER("submit_proof_transfer", "car details", "submit proof of transfer"),

}
