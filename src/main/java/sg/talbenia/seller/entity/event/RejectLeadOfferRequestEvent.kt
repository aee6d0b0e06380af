package sg.talbenia.seller.entity.event

/**
 *
 * This is is model for user reject offer.
 *
 * reasonName is user selected reason
 * remarks is input reason
 *
 */
class RejectLeadOfferRequestEvent (
    val statusName:String,
    val reasonId:String?,
    val reasonName:String?,
    val targetPrice:String?,
    val remarks:String?,
)
