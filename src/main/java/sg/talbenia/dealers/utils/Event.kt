/*
 * Holds one event's name, its datetime text and a Long timestamp.
 */
package sg.talbenia.dealers.utils

data class Event(
    val datetime: String,
    val name: String,
    val timestamp: Long
)
