package sg.talbenia.seller.entity.event

// user request inspection booking event
class InspectionBookingEvent(
    val id: String
)
