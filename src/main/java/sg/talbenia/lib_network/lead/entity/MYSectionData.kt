/*
 * Groups the car details, offers and payment details sections with AuctionHistory.
 */
package sg.talbenia.lib_network.lead.entity

data class MYSectionData (

	val car_details : MYSection,
	val offers : MYSection,
	val payment_details : MYSection,
	val auction_history : AuctionHistory

)
