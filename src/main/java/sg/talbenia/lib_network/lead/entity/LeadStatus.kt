/*
 * Pairs each status name with a type string that groups the constants: five under my_requests,
 * four under auction, six under my_transactions and one under completed.
 */
package sg.talbenia.lib_network.lead.entity

enum class LeadStatus(val statusName: String, val type: String) {
    /**
     * The only constant whose type is empty, so it falls in none of those groups.
     */
    OFFERS_STATUS_PENDING("pending", ""),
    TAB_STATUS_INSPECTION("appointment", "my_requests"),
    TAB_STATUS_OFFERS("offers", "my_requests"),
    TAB_STATUS_ACCEPT_OFFERS("accept_offer", "my_requests"),
    TAB_STATUS_ENDED_REQUEST("ended_request", "my_requests"),
    TAB_STATUS_BIDDINGS("biddings", "my_requests"),
    AUCTION_STATUS_PREVIEW("auctions-preview", "auction"),
    AUCTION_STATUS_LIVE("auctions-active", "auction"),
    AUCTION_STATUS_ENDED("auctions-ended", "auction"),
    AUCTION_STATUS_CANCELLED("auctions-cancelled", "auction"),
    TAB_STATUS_HANDOVER("handover", "my_transactions"),
    TAB_STATUS_PROCESSING("processing", "my_transactions"),
    TAB_STATUS_RECORDS("records", "my_transactions"),
    TAB_STATUS_AGENT_REWARDS("agent_rewards", "my_transactions"),
    TAB_STATUS_INSURANCE("insurance", "my_transactions"),
    TAB_STATUS_REJECTED("rejected", "my_transactions"),
    /**
     * The only constant whose type equals its own statusName.
     */
    TAB_STATUS_COMPLETED("completed", "completed")
}
