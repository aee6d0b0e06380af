/*
 * Mutable holder for a sell-car status entry and its badge count.
 */
package sg.talbenia.components.model

class SellCarStatusModel(
    var displayName: String?,
    var badgeCount: Int,
    var url: String?,
    var name: String?,
)
