/*
 * Has no properties, so only its type has meaning.
 */
package sg.talbenia.dealers.models.events

class PartnerBidingSelectOptionEvent
