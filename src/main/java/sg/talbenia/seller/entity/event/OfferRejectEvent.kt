/*
 * Carries an id, status name and optional plate and target price.
 */
package sg.talbenia.seller.entity.event

class OfferRejectEvent ( val id: Int,val statusName:String, val carPlate:String?,val targetPrice:String?
)
