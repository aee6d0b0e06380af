package sg.talbenia.dealers.trackevent

/**
 * trackName is not unique. For example, click_favourite, view_auction and click_search each repeat
 * across pages, so only trackName together with page tells the entries apart. Page and button
 * strings are sent verbatim, so "Profile" and "profile" stay distinct values. CLICK_FIXED_BID and
 * CLICK_SORT have no btn, but sendTrackEvent can supply one.
 */
enum class GenieEventTrack(val trackName: String, val page: String, val btn: String? = null) {

    // Launch App
    APP_OPEN("app_open", "home"),
    // View FAQ
    CLICK_FAQ("click_faq", "profile", "FAQ"),
    // Place Auto Bid
    CLICK_AUTO_BID("click_auto_bid", "bidding card", "Auto Bid"),
    // Favourite Auction On Home Page
    CLICK_HOME_FAVOURITE("click_favourite", "home", "star icon"),
    // Favourite Auction On Auction List Page
    CLICK_AUCTION_LIST_FAVOURITE("click_favourite", "auction list", "star icon"),
    // Favourite Auction On Auction Page
    CLICK_AUCTION_FAVOURITE("click_favourite", "auction", "star icon"),
    // Place Fixed Bid
    CLICK_FIXED_BID("click_fixed_bid", "bidding card"),
    // Click Home Page
    CLICK_HOMEPAGE("click_homepage", "bottom nav bar", "Home"),
    // Place Manual Bid
    CLICK_CONFIRM_BID("click_confirm_bid", "bidding card", "Confirm Bid"),
    // Remove Auto Bid
    CLICK_REMOVE_AUTO_BID("click_remove_auto_bid", "bidding card", "Remove Auto Bid"),
    // Remove Sniper Bid
    CLICK_REMOVE_SNIPER_BID("click_remove_sniper_bid", "bidding card", "Remove Sniper"),
    // Place Sniper Bid
    CLICK_SNIPER_BID("click_sniper_bid", "bidding card", "Sniper"),
    // Tap On Auction Card On Home Page
    CLICK_HOME_VIEW_AUCTION("view_auction", "home", "auction card"),
    // Tap on Auction Card On Seller Screen
    CLICK_SELLER_STORE_VIEW_AUCTION("view_auction", "seller store", "auction card"),
    // Tap on Auction Card On Favourites Screen
    CLICK_FAVOURITES_VIEW_AUCTION("view_auction", "favourites", "auction card"),
    // Tap on Auction Card On Marketplace Screen
    CLICK_MARKETPLACE_VIEW_AUCTION("view_auction", "marketplace", "auction card"),
    // View Auction List
    CLICK_HOME_VIEW_AUCTION_LIST("view_auction_list", "home", "Show All"),
    // View Auction List From Auctions Tab
    CLICK_AUCTIONS_VIEW_AUCTION_LIST("view_auction_list", "bottom nav tabs", "Auctions"),
    // Tab Into Auction List On Favourites Page
    CLICK_FAVOURITES_VIEW_AUCTION_LIST("view_auction_list", "bottom nav tabs", "Favourites"),
    // View Auction List On Seller Page
    CLICK_SELLER_VIEW_AUCTION_LIST("view_auction_list", "seller store", "Seller Cards"),
    // View Bidding Card
    CLICK_VIEW_BIDDING_CARD("view_bidding_card", "auction details page", "make a bid"),
    // View Contact Us
    CLICK_CONTACT_US("click_contact_us", "Profile", "Contact Us"),
    // View My Bids
    CLICK_MY_BIDS("click_my_bids", "Profile", "My Bids"),
    // View Profile Page
    CLICK_PROFILE_PAGE("click_profile_page", "bottom nav", "Profile"),
    // Tap on submit feedback page
    CLICK_SHARE_FEEDBACK("click_share_feedback", "Profile", "Send Your Feedback"),
    // Tap on Submit feedback
    CLICK_SUBMIT_FEEDBACK("submit_feedback", "Feedback Form", "Submit"),
    // Tap on Notifications
    CLICK_NOTIFICATIONS("click_notifications", "Profile", "Bell icon"),
    // View Depreciation Calc
    CLICK_VIEW_DEPRECIATION_CALC("view_depreciation_calc", "home page", "Calculate depreciation now"),
    // Calculate Depreciation
    CLICK_CALCULATE_DEPR("calculate_depr", "Depreciation Calculator", "Calculate"),

    // Search
    CLICK_HOME_SEARCH("click_search", "Home", "search bar"),
    // Marketplace Search
    CLICK_MARKETPLACE_SEARCH("click_search", "Marketplace", "search bar"),
    // Seller Store Search
    CLICK_SELLER_STORE_SEARCH("click_search", "Seller Store", "search bar"),
    // Sorting
    CLICK_SORT("click_sort", "Seller Store"),
    // Genie Finance
    CLICK_APPLY_NOW("clicked_apply_now", "ended bids", "apply now"),
    /**
     * This uses the same "apply now" button text as CLICK_APPLY_NOW but has its own trackName and
     * page, so the two events do not merge.
     */
    SUBMIT_GENIE_FINANCING("submit_genie_financing", "financing details", "apply now"),
    /**
     * Sent from the same ended bids page as CLICK_APPLY_NOW.
     */
    CLICK_VIEW_DETAILS("clicked_view_details", "ended bids", "view details"),
}
