/*
 * Pairs a challenge string with an integer rank; both are non-null.
 */
package sg.talbenia.lib_network.lead.entity

data class CampaignChallenge(
    val challenge: String,
    val rank: Int)
