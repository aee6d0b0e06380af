/*
 * An empty class with no constructor parameters, so it carries nothing beyond its type.
 */
package sg.talbenia.dealers.models.events

class PartnerBidingSubmitEvent
