package sg.talbenia.base.event

/**
 * Asks the sell page to show the tab at position.
 */
class SellPageTabEvent(val position: Int)
