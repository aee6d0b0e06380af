/*
 * Wraps a single non-null status string in a data class, giving value-based equals, hashCode and
 * toString.
 */
package sg.talbenia.lib_network.lead.entity

data class FeedbackEntity(
  val status: String
)
