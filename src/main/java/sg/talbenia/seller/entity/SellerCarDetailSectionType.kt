/*
 * Section kinds, each carrying its shown title, such as Bidding History.
 */
package sg.talbenia.seller.entity

enum class SellerCarDetailSectionType (var title : String){
    CAR_DETAILS("Car Details"),
    OFFERS("Offers"),
    AUCTION_HISTORY("Bidding History"),
    PAYMENT_DETAILS("Payment Details")
}
