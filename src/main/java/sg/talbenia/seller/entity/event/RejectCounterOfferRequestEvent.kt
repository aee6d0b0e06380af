package sg.talbenia.seller.entity.event

/**
 *
 * This is is model for user reject counter offer.
 */
class RejectCounterOfferRequestEvent (
    val statusName:String,
    val id:String,
)
