/*
 * Holds one reward campaign record; the class is open and every field nullable.
 */
package sg.talbenia.lib_network.lead.entity

open class AgentRewardsEntity(
    val campaign_id: String?,
    val campaign_name: String?,
    val end_date: String?,
    val has_viewed: Boolean?,
    val rewards_earned: String?,
    val total_rewards: String?,
    val id: String?
)
