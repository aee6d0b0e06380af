/*
 * Declares an empty class with no members, properties or behaviour.
 */
package sg.talbenia.seller.ui.rewards.history

class CampaginHistoryFragment {
}
