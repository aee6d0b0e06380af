/*
 * Gathers the string names of analytics events and property keys as top-level constants that
 * callers import instead of typing literals. Constant names group loosely by prefix: app
 * lifecycle, screens, viewed pages, seller and dealer submits, auction actions, rewards and
 * registration. The string value, not the constant name, is what a caller records. trackLogin is
 * the only executable code here, and it reports through the shared AnalyticsHelper instance.
 */
package sg.talbenia.dealers.constants

import sg.talbenia.dealers.utils.AnalyticsHelper

/**
 * Values use lowercase snake_case, apart from the key "App Name" below.
 */
const val EVENTS_APP_OPEN = "app_open"
const val EVENTS_APP_CLOSE = "app_close"
const val EVENTS_PUSH_OPEN = "push_open"
const val EVENTS_VIEWED_TOPREAD_DETAIL = "view_top_reads_detail"
const val EVENTS_VIEWED_TOPREAD_LIST = "viewed_top_reads_list"
/**
 * Holds the same string as EVENTS_VIEWED_TOPREAD_LIST, so an event recorded through either
 * constant carries the same name.
 */
const val EVENT_VIEW_TOPREAD = "viewed_top_reads_list"
const val EVENTS_SCREEN_TERMS = "screen_terms"
const val EVENTS_SCREEN_VIEW_LIVE = "view_live"
const val EVENTS_SCREEN_HOME = "screen_home"
const val EVENTS_SCREEN_AUCTION_BROWSE = "screen_auction_browse"
const val EVENTS_SCREEN_AUCTION_DETAIL = "screen_auction_detail"
const val EVENTS_SCREEN_UPLOAD_LISTING = "screen_upload_listing"
const val EVENTS_SCREEN_HISTORY = "screen_history"
const val EVENTS_SCREEN_AUCTION_MY = "screen_auction_my"
const val EVENTS_SCREEN_NEWCAR_BROWSE = "screen_newcar_browse"
const val EVENTS_SCREEN_NEWCAR_DETAIL = "screen_newcar_detail"
const val EVENTS_SCREEN_MENU = "screen_menu"
const val EVENTS_SCREEN_ABOUT = "screen_about"
const val EVENTS_SCREEN_REVIEW_PURCHASER = "screen_review_purchaser"
const val EVENTS_SCREEN_NEWCAR_ORDERS = "screen_newcar_orders"
const val EVENTS_SCREEN_NEWCAR_ORDER_DETAIL = "screen_newcar_order_detail"
const val EVENTS_SCREEN_NEWCAR_CONFIRMATION = "screen_newcar_confirmation"
const val EVENTS_SCREEN_NOTIFICATIONS = "screen_notifications"
const val EVENTS_SCREEN_PROFILE = "screen_profile"

/**
 * Despite the EVENTS_SCREEN_ prefix, this value and the next do not start with "screen_". Anything
 * matching on that prefix will not see them.
 */
const val EVENTS_SCREEN_NEWCAR_CONFIRM = "newcar_order_confirm"
const val EVENTS_SCREEN_AUCTION_CREATE = "auction_create"
const val EVENT_SELLER_SUBMIT_PRESS = "seller_submit_press"
const val EVENT_SELLER_SUBMIT_SUCCESS = "seller_submit_success"
const val EVENT_SELLER_SUBMIT_FAILED = "seller_submit_failed"
const val EVENT_SELLER_SUBMIT_VERIFY_FAILED = "seller_submit_verify_failed"


const val EVENT_DEALER_SUBMIT_PRESS = "dealer_submit_press"
const val EVENT_DEALER_SUBMIT_SUCCESS = "dealer_submit_success"
const val EVENT_DEALER_SUBMIT_FAILED = "dealer_submit_failed"
const val EVENT_DEALER_SUBMIT_VERIFY_FAILED = "dealer_submit_verify_failed"

//Auction views
const val EVENTS_SCREEN_AUCTION_CREATE_SUCCESSFUL = "auction_creation_successful"
const val EVENTS_SCREEN_AUCTION_OFFER = "auction_offer"
const val EVENTS_SCREEN_AUCTION_OFFER_ONBEHALF = "auction_offer_onbehalf"
const val EVENTS_SCREEN_AUCTION_OFFER_SUCCESSFULLY = "auction_offer_successful"
const val EVENTS_SCREEN_BROWSE_FILTER = "browse_filter"
const val EVENTS_SCREEN_BROWSE_SORT = "browse_sort"
const val EVENTS_SCREEN_BROWSE_SEARCH = "browse_search"
const val EVENTS_SCREEN_BID_ONBEHALF = "screen_bid_onbehalf"

const val EVENTS_VIEWED_HOMEPAGE = "viewed_homepage"
const val EVENTS_VIEWED_USED_CARS = "viewed_used_cars"
const val EVENTS_VIEWED_USED_CARS_REC = "viewed_used_cars_rec"
const val EVENTS_VIEWED_USED_CARS_TOP = "viewed_used_car_top"
const val EVENTS_VIEWED_NEW_CAR_DETAIL = "viewed_new_car_detail"
const val EVENTS_VIEWED_NEW_CARS = "viewed_new_cars"
const val EVENTS_VIEWED_AUCTION_CREATION_FORM = "viewed_auction_creation_form"
const val EVENTS_VIEWED_DEPRE_CALCULATOR = "viewed_depre_calculator"
const val EVENTS_CALCULATE_DEPRECIATION = "calculate_depreciation"
const val EVENTS_VIEWED_FINANCING = "viewed_financing"
const val EVENTS_VIEWED_AUCTION_DETAIL = "viewed_auction_detail"
const val EVENTS_VIEWED_PROFILE = "viewed_profile"
const val EVENTS_VIEWED_NOTIFICATIONS = "viewed_notifications"
const val EVENTS_VIEWED_POPULAR_CATEGORIES = "view_popular_categories"
const val EVENT_VIEW_PROMOTIONS_LIST = "viewed_promotions_list"
const val EVENT_VIEW_PROMOTIONS_DETAIL = "viewed_promotions_detail"
const val EVENT_VIEW_SELL_CAR = "viewed_sell_car"

const val EVENT_VIEW_REWARD_LIST = "viewed_reward_list"
const val EVENT_VIEW_REDWARD_DETAIL = "viewed_reward_detail"
const val EVENT_VIEW_REDWARD_DETAIL_CALL = "enquired_reward_detail"

const val EVENT_CLICKED_INSPECTION_SHOW_ALL: String = "clicked_inspection_show_all"
const val EVENT_COLLAPSE_INSPECTION_ITEM: String = "collapse_inspection_item"

//keys
const val KEYS_IP = "ip"
const val KEYS_USER_ROLE = "user_role"
/**
 * This value has a space and capitals, unlike every other value here, so it must be matched
 * exactly as written.
 */
const val KEYS_APP_NAME = "App Name"

//dynamic dictionary keys
const val EVENT_TIMESTAMP = "event_timestamp"

/**
 * Registration button presses, one event per role choice plus skipping.
 */
const val EVENT_REGISTER_CAR_OWNER_PRESS = "register_car_owner_press"
const val EVENT_REGISTER_DEALER_PRESS = "register_dealer_press"
const val EVENT_REGISTER_SELLER_PRESS = "register_seller_press"
const val EVENT_REGISTER_SKIP_PRESS = "register_skip_press"

/**
 * Reports a login click under the literal name "clicked_login", which has no constant above.
 */
fun trackLogin() {
    // The safe call makes this a no-op when AnalyticsHelper.instance is null. The last three
    // arguments are passed as an empty string and two nulls.
    AnalyticsHelper.instance?.identifyByRudder2("clicked_login", "", null, null)

}
