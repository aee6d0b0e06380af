package sg.talbenia.seller.entity.event

// user reject auction event
class RejectAuctionEvent(
    val id:String,
    val targetPrice:String?=null,
    val remarks:String?=null
)
