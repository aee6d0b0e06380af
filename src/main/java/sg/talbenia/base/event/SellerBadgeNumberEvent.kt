package sg.talbenia.base.event

/**
 * The number of leads in the sell status called name, for its badge.
 */
class SellerBadgeNumberEvent(val count: Int, val name: String)
