/*
 * Declares top-level compile-time constants in one package so that other code can refer to shared
 * string identifiers, and two integers, by name instead of repeating literals. Each is a const
 * val, so its value is fixed at compile time, can appear in annotations and when branches, and is
 * copied into every use site; a changed value only reaches callers once they are recompiled. From
 * Java these appear as static fields of TrackingPropertiesKt. The comment headers only group the
 * declarations and nothing ties one constant to another, while several names share one string
 * value, so code comparing strings cannot tell such constants apart.
 */
package sg.talbenia.components.constants

// Generic properties

const val PROPERTY_CONFIRM_SELECTED = "confirm_selected"
/**
 * These two are the only Int constants here and every other one is a String, so whatever receives
 * them must accept a number; they differ only as 1 and 0.
 */
const val ACTION_USER_CONFIRM_ORDER = 1
const val ACTION_USER_CANCEL_ORDER = 0

/**
 * SOURCE_ values are lowercase snake_case, and several repeat other constants: SOURCE_HOME,
 * LABEL_HOME, RUDDER_BUTTON_HOME and RUDDER_SELL_PAGE_HOME all hold "home".
 */
const val SOURCE_NAV_BAR = "nav_bar"
const val SOURCE_HOME = "home"
const val SOURCE_HOME_RECOMMENDATION = "home_rec"
const val SOURCE_HOME_SHORTCUTS = "home_shortcuts"
const val SOURCE_HOME_PROMOTIONS = "home_shortcuts"
const val SOURCE_HOME_PROMOTION = "home_promotions"
/**
 * Holds the same "home_promotions" as SOURCE_HOME_PROMOTION and RUDDER_COMPONENTS_HOME_PROMOTIONS,
 * so these three are interchangeable as values.
 */
const val SOURCE_HOME_PROMOTIONS_TOP = "home_promotions"
const val SOURCE_HOME_TOPAUCTIONS = "home_top_auctions"
const val SOURCE_HOME_TOPAUCTION_DETAIL = "auction_top_auctions"
const val SOURCE_HOME_TOPREADS = "home_top_reads"
const val SOURCE_HOME_LIVE = "home_live"
const val SOURCE_AUCTION_DETAILS = "auction_details"
const val SOURCE_AUCTION_INSPECTION_DETAILS = "auction_inspection_detail"
const val SOURCE_PROMOTION_LIST = "promotions_list"
const val SOURCE_TOP_READ_LIST = "top_reads_list"
const val SOURCE_RECOMMENDED = "recommended"
const val SOURCE_HOME_NEW_CARS = "home_new_cars"
/**
 * This is the only SOURCE_ value with spaces and capitals; Kotlin string equality is
 * case-sensitive, so it never equals RUDDER_CALL_TO_REDEEM_REWARDS ("call_to_redeem_rewards") even
 * though the words match.
 */
const val SOURCE_REWARD_CLAIM = "Call to Redeem Rewards"
const val RUDDER_ENQUIRED_REWARD_DETAIL = "enquired_reward_detail"
const val SOURCE_REWARD_DETAIL ="home_rewards"
const val RUDDER_DETAIL_LABEL ="detail_label"
// Property buttons
const val LABEL_TOP_READS = "top_reads"
/**
 * Nine LABEL_ values also exist as RUDDER_BUTTON_ values (top_reads, promotions, notifications,
 * sell_car, profile, home, rewards, auctions, show_all), so each such pair is the same string.
 */
const val LABEL_PROMOTIONS = "promotions"
const val LABEL_NOTIFICATIONS = "notifications"
const val LABEL_USED_CAR_AUCTIONS = "used_car_auctions"
const val LABEL_NEW_CAR_LISTINGS = "new_car_listings"
const val LABEL_SHOW_MORE = "show_more"
const val LABEL_SELL_CAR = "sell_car"
const val LABEL_PROFILE = "profile"
const val LABEL_HOME = "home"
const val LABEL_DEPRECIATION_CALCULATOR = "depreciation_calculator"
const val LABEL_REWARDS = "rewards"
const val LABEL_FINANCING = "financing"
const val LABEL_AUCTIONS = "auctions"
const val LABEL_ALL_CARS = "all_cars"
const val LABEL_SHOW_ALL = "show_all"

// Card Construct
const val PROPERTY_SORT_INDEX = "sort_index"
/**
 * Some of these overlap RUDDER_ constants: PROPERTY_BUTTON_LABEL and RUDDER_BUTTON_LABEL are both
 * "button_label", PROPERTY_AUCTION_ID and RUDDER_AUCTION_ID are both "auction_id", and
 * PROPERTY_REWARD_SOURCE equals RUDDER_COMPONENTS_REWARDS_LIST.
 */
const val PROPERTY_SOURCE = "source"
const val PROPERTY_NOTIFICATION_ID = "notification_id"
const val PROPERTY_BUTTON_KEY = "button_key"
const val PROPERTY_BUTTON_LABEL = "button_label"
const val PROPERTY_REWARD_SOURCE = "rewards_list"
const val PROPERTY_AUCTION_ID = "auction_id"
const val PROPERTY_INVENTORY_ID = "inventory_id"
const val PROPERTY_BID_ID = "bid_id"
const val PROPERTY_EVENT_SOURCE = "event_source"
const val PROPERTY_NEWCAR_ID = "newcar_id"
// Rudder constants

const val RUDDER_SELL_BUTTON_CAR_IN = "car in"
/**
 * RUDDER_SELL_BUTTON_ and RUDDER_SELL_PAGE_ values separate words with spaces ("get an offer
 * button", "submit payment detail modal") rather than underscores, so they never equal a
 * snake_case value with the same words.
 */
const val RUDDER_SELL_BUTTON_GET_AN_OFFER = "get an offer button"
const val RUDDER_SELL_BUTTON_ACCEPT = "accept"
const val RUDDER_SELL_BUTTON_REJECT = "reject"
const val RUDDER_SELL_BUTTON_HANDOVER = "handover"
const val RUDDER_SELL_BUTTON_PENDING = "pending"
const val RUDDER_SELL_BUTTON_COMPLETED = "completed"
const val RUDDER_SELL_BUTTON_TO_ACCEPT = "to accept"
const val RUDDER_SELL_BUTTON_TO_HANDOVER = "to handover"
const val RUDDER_SELL_BUTTON_SUBMIT = "submit"
const val RUDDER_SELL_BUTTON_CAR_CARD = "car card"
const val RUDDER_SELL_BUTTON_OFFER_TAB = "offer tab"
const val RUDDER_SELL_BUTTON_SELL_TAB = "sell tab"

const val RUDDER_SELL_PAGE_BOTTOM_NAV = "bottom nav"
const val RUDDER_SELL_PAGE_HOME = "home"
const val RUDDER_SELL_PAGE_OFFER_FORM = "offer form"
const val RUDDER_SELL_PAGE_SELL_LIST = "sell list"
const val RUDDER_SELL_PAGE_SUBMIT_PAYMENT_DETAIL_MODAL = "submit payment detail modal"
const val RUDDER_SELL_PAGE_REJECTION_MODAL = "rejection modal"

/**
 * From here the sell values return to snake_case and most begin with sell_, as in sell_view_home
 * or sell_get_offer, while RUDDER_SELL_PLATFORM holds just "platform".
 */
const val RUDDER_CLICKED_SELL_CAR_PAGE = "clicked_sell_car_page"
const val RUDDER_SELL_VIEW_HOME = "sell_view_home"
const val RUDDER_SELL_PLATFORM = "platform"
const val RUDDER_NETWORK_STATUS = "network_status"
const val RUDDER_WEBSOCKET_STATUS = "websocket_status"
const val RUDDER_ROLE_ID = "role_id"

const val RUDDER_LOG_IN_EVENT_NAME = "clicked_login"

const val RUDDER_CALL_TO_REDEEM_REWARDS = "call_to_redeem_rewards"
const val RUDDER_COMPONENTS_REWARDS_LIST = "rewards_list"
const val RUDDER_BUTTON_LABEL = "button_label"
const val RUDDER_SELL_VIEW_CAR_DETAILS = "sell_view_car_details"
const val RUDDER_SELL_VIEW_CAR_LIST = "sell_view_car_list"
const val RUDDER_SELL_GET_OFFER = "sell_get_offer"
const val RUDDER_SELL_SUBMIT_GET_OFFER = "sell_submit_get_offer"
const val RUDDER_SELL_SUBMIT_PAYMENT_DETAIL = "sell_submit_payment_detail"
const val RUDDER_SELL_ACCEPT_OFFER = "sell_accept_offer"
const val RUDDER_SELL_CONFIRM_REJECT_OFFER = "sell_confirm_reject_offer"
const val RUDDER_SELL_REJECT_OFFER = "sell_reject_offer"

/**
 * Values in this group start with clicked_ and then name the place, so RUDDER_CLICKED_HOME_AUCTION
 * and RUDDER_CLICKED_AUCTION differ only by the home_ part.
 */
const val RUDDER_CLICKED_HOMEPAGE = "clicked_homepage"
const val RUDDER_CLICKED_HOME_AUCTION = "clicked_home_auction"
const val RUDDER_CLICKED_CALCULATE = "clicked_calculate"

const val RUDDER_CLICKED_AUCTION = "clicked_auction"
const val RUDDER_CLICKED_AUCTION_SEARCH = "clicked_auction_search"
const val RUDDER_CLICKED_AUCTION_FILTER = "clicked_auction_filter"
const val RUDDER_CLICKED_AUCTION_AUCTION = "clicked_auction_auction"
const val RUDDER_CLICKED_AUCTION_MARKETPLACE = "clicked_auction_marketplace"
const val RUDDER_CLICKED_AUCTION_PREVIEW = "clicked_auction_preview"
const val RUDDER_CLICKED_AUCTION_FAVOURITE = "clicked_auction_favourite"
const val RUDDER_CLICKED_AUCTION_LISTING_PAGE = "clicked_auction_listing_page"
/**
 * This equals RUDDER_CLICKED_FAVOURITE_LISTING_FAVOURITE, both "clicked_favourite", so that string
 * alone does not show which constant produced it; RUDDER_COMPONENTS_HOME_TOP_READS likewise equals
 * SOURCE_HOME_TOPREADS.
 */
const val RUDDER_CLICKED_AUCTION_DETAIL_FAVOURITE = "clicked_favourite"
const val RUDDER_COMPONENTS_HOME_TOP_READS = "home_top_reads"
const val RUDDER_VIEWED_CATEGORICAL_CARS = "viewed_categorical_cars"

const val RUDDER_VIEWED_TOP_READS_LIST = "viewed_top_reads_list"
const val RUDDER_VIEWED_TOP_READS_DETAIL = "viewed_top_reads_detail"
const val RUDDER_VIEWED_PROMOTIONS_LIST = "viewed_promotions_list"
const val RUDDER_VIEWED_PROMOTIONS_DETAIL = "viewed_promotions_detail"
const val RUDDER_VIEWED_REWARD_LIST = "viewed_reward_list"
const val RUDDER_VIEWED_USED_CARS = "viewed_used_cars"
const val RUDDER_VIEWED_DEPRE_CALCULATOR = "viewed_depre_calculator"
/**
 * Each _PAGE_NAME_VALUE here is its viewed_ value with the prefix removed: viewed_depre_calculator
 * becomes depre_calculator and viewed_sell_car becomes sell_car, the latter also equal to
 * LABEL_SELL_CAR and RUDDER_BUTTON_SELL_CAR.
 */
const val RUDDER_DEPRE_CALCULATOR_PAGE_NAME_VALUE = "depre_calculator"
const val RUDDER_VIEWED_SELL_CAR = "viewed_sell_car"
const val RUDDER_SELL_CAR_PAGE_NAME_VALUE = "sell_car"
const val RUDDER_PROMOTIONS_PAGE_NAME_VALUE = "promotions"
/**
 * "homepage" is one word, so it does not equal the "home" held by SOURCE_HOME and the other home
 * constants.
 */
const val RUDDER_HOME_PAGE_NAME_VALUE = "homepage"
const val RUDDER_PROFILE_PAGE_NAME_VALUE = "profile"
const val RUDDER_FAVOURITES_PAGE_NAME_VALUE = "favourite_listing"

const val RUDDER_CLICKED_FAVOURITE_LISTING_PAGE = "clicked_favourite_listing_page"
const val RUDDER_CLICKED_FAVOURITE_LISTING_FAVOURITE = "clicked_favourite"
const val RUDDER_CLICKED_FAVOURITE_Auction = "clicked_favourite_auction"
const val RUDDER_CLICKED_FAVOURITE_CONFIRM_BID = "clicked_favourite_confirm_bid"
const val RUDDER_CLICKED_FAVOURITE_CONFIRM_MAX_BID = "clicked_favourite_confirm_max_bid"

const val RUDDER_LOGIN_HELP_PAGE_NAME_VALUE = "login_help"
/**
 * The values carry no login part, "clicked_help" and "clicked_call", so only the constant names
 * place them under login help.
 */
const val RUDDER_CLICKED_LOGIN_HELP = "clicked_help"
const val RUDDER_CLICKED_LOGIN_HELP_CALL = "clicked_call"


const val RUDDER_LOGIN_VERIFICATION_PAGE_NAME_VALUE = "login_verification"
const val RUDDER_CLICKED_LOGIN_OTP_VERIFIED = "clicked_otp_verified"

/**
 * Page name values grow by suffixes: auction_listing, then auction_listing_marketplace, then
 * auction_listing_detail_marketplace, and finally
 * auction_listing_detail_marketplace_inspection_report further down.
 */
const val RUDDER_LISTING_PAGE_NAME_VALUE = "auction_listing"
const val RUDDER_LISTING_LIVE_PAGE_NAME_VALUE = "auction_listing_marketplace"
const val RUDDER_LISTING_PREVIEW_PAGE_NAME_VALUE = "auction_listing_preview"

const val RUDDER_DETAIL_PAGE_NAME_VALUE = "auction_listing_detail"
const val RUDDER_SWIPED_AUCTION_DETAIL_PHOTO = "swiped_photo"
const val RUDDER_CLICKED_AUCTION_DETAIL_PHOTO = "clicked_photo"
const val RUDDER_LISTING_LIVE_DETAIL_PAGE_NAME_VALUE = "auction_listing_detail_marketplace"
const val RUDDER_LISTING_PREVIEW_DETAIL_PAGE_NAME_VALUE = "auction_listing_detail_preview"

const val RUDDER_LISTING_LIVE_DETAIL_INSPECTION_PAGE_NAME_VALUE = "auction_listing_detail_marketplace_inspection_report"
const val RUDDER_CLICKED_AUCTION_DETAIL_INSPECTION_REPORT = "clicked_inspection_report"
const val RUDDER_CLICKED_AUCTION_DETAIL_INSPECTION_DETAIL_PHOTO = "clicked_inspection_detail_photo"
const val RUDDER_LISTING_PREVIEW_DETAIL_INSPECTION_PAGE_NAME_VALUE = "auction_listing_detail_preview_inspection_report"
const val RUDDER_CLICKED_AUCTION_DETAIL_INSPECTION_DETAIL = "collapsed_inspection_item"

const val RUDDER_AUCTION_LISTING_DETAIL_COVER_PHOTO_DETAIL_PAGE_NAME_VALUE = "auction_listing_detail_cover_photo_detail"
const val RUDDER_AUCTION_LISTING_DETAIL_CAR_INFORMATION_PAGE_NAME_VALUE = "auction_listing_detail_car_information"

const val RUDDER_CLICKED_AUCTION_DETAIL_CAR_DETAILS = "clicked_view_car_details"
const val RUDDER_CLICKED_AUCTION_SELLER_REVIEW = "clicked_seller_review"

const val RUDDER_CLICKED_AUCTION_DETAIL_DOCUMENT = "clicked_document"
/**
 * RUDDER_CLICKED_AUCTION_DETAIL_ values drop the auction detail part, and many equal a
 * RUDDER_BUTTON_ value with clicked_ in front, for example clicked_snap_bid and snap_bid, or
 * clicked_confirm_bid and confirm_bid.
 */
const val RUDDER_CLICKED_AUCTION_DETAIL_CONFIRM_BID = "clicked_confirm_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_CONFIRM_PRIORITY_PURCHASE = "clicked_confirm_priority_purchase"
const val RUDDER_CLICKED_AUCTION_DETAIL_MAKE_BID = "clicked_make_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_FIXED_BID = "clicked_fixed_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_MAX_BID = "clicked_max_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_AUTO_BID = "clicked_auto_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_SNAP_BID = "clicked_snap_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_SNIPER_BID = "clicked_sniper_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_PHONE_CALL = "clicked_phone_call"

const val RUDDER_CLICKED_AUCTION_DETAIL_CANCEL_BID = "clicked_cancel_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_PRIORITY_PURCHASE = "clicked_priority_purchase"
const val RUDDER_CLICKED_AUCTION_DETAIL_SHARE = "clicked_share"
const val RUDDER_CLICKED_AUCTION_DETAIL_REMOVE_AUTO_BID = "clicked_remove_auto_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_REMOVE_MAX_BID = "clicked_remove_max_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_REMOVE_SNIPER_BID = "clicked_remove_sniper_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_REMOVE_SNAP_BID = "clicked_remove_snap_bid"

/**
 * RUDDER_COMPONENTS_ values reuse home_ names from the SOURCE_ group, so
 * RUDDER_COMPONENTS_HOME_SHORTCUTS and SOURCE_HOME_SHORTCUTS are the same "home_shortcuts".
 */
const val RUDDER_PAGE_NAME = "page_name"
const val RUDDER_COMPONENTS= "components"
const val RUDDER_COMPONENTS_PAGE_NAVIGATION = "page_navigation"
const val RUDDER_COMPONENTS_TOP_NAVIGATION = "top_navigation"
const val RUDDER_COMPONENTS_HOME_REWARDS = "home_rewards"
const val RUDDER_COMPONENTS_HOME_PROMOTIONS = "home_promotions"
const val RUDDER_COMPONENTS_HOME_UPCOMING_AUCTIONS = "home_upcoming_auctions"
const val RUDDER_COMPONENTS_HOME_SHORTCUTS = "home_shortcuts"


const val RUDDER_SELECTED_AUCTION_FILTER_APPLY = "selected_auction_filter_apply"

/**
 * RUDDER_BUTTON_ values are bare snake_case action names with no clicked_ prefix, which is what
 * lets them line up with the clicked_ values above.
 */
const val RUDDER_BUTTON_FILTER = "filter"
const val RUDDER_BUTTON_AUCTIONS = "auctions"
const val RUDDER_BUTTON_MARKETPLACE = "marketplace"
const val RUDDER_BUTTON_HOME = "home"
const val RUDDER_BUTTON_NOTIFICATIONS = "notifications"
const val RUDDER_BUTTON_PROFILE = "profile"
const val RUDDER_BUTTON_PROMOTIONS = "promotions"
const val RUDDER_BUTTON_REWARDS = "rewards"
const val RUDDER_BUTTON_TOP_READS = "top_reads"
const val RUDDER_BUTTON_SHOW_ALL = "show_all"
const val RUDDER_BUTTON_VERIFY = "verify"
const val RUDDER_BUTTON_APPLY_FILTER = "apply_filter"
const val RUDDER_BUTTON_PREVIEW = "preview"
const val RUDDER_BUTTON_FAVOURITE = "favourite"

const val RUDDER_BUTTON_MAKE_BID = "make_bid"
const val RUDDER_BUTTON_FIXED_BID = "fixed_bid"
const val RUDDER_BUTTON_MAX_BID = "max_bid"
const val RUDDER_BUTTON_AUTO_BID = "auto_bid"
const val RUDDER_BUTTON_SNAP_BID ="snap_bid"
const val RUDDER_BUTTON_SNIPER_BID ="sniper_bid"
const val RUDDER_BUTTON_PHONE_CALL ="phone_call"

const val RUDDER_BUTTON_PRIORITY_PURCHASE ="priority_purchase"
const val RUDDER_BUTTON_CALL = "call"
const val RUDDER_BUTTON_CONFIRM_BID = "confirm_bid"
const val RUDDER_BUTTON_CONFIRM_PRIORITY_PURCHASE = "confirm_priority_purchase"

const val RUDDER_BUTTON_REMOVE_AUTO_BID ="remove_auto_bid"
const val RUDDER_BUTTON_REMOVE_MAX_BID ="remove_max_bid"
const val RUDDER_BUTTON_REMOVE_SNAP_BID ="remove_snap_bid"
const val RUDDER_BUTTON_REMOVE_SNIPER_BID ="remove_sniper_bid"



/**
 * RUDDER_AUCTION_ID repeats PROPERTY_AUCTION_ID, so either constant gives "auction_id".
 */
const val RUDDER_AUCTION_SESSION = "auction_session"
const val RUDDER_AUCTION_TITLE = "auction_title"
const val RUDDER_AUCTION_ID = "auction_id"

/**
 * Most profile values pair with a RUDDER_BUTTON_ value by dropping clicked_, as clicked_my_bids
 * with my_bids or clicked_log_out with log_out; RUDDER_CLICKED_PROFILE_PAGE has no such partner.
 */
const val RUDDER_CLICKED_PROFILE_PAGE = "clicked_profile_page"
const val RUDDER_CLICKED_PROFILE_MY_UPLOADS = "clicked_my_uploads"
const val RUDDER_CLICKED_PROFILE_REVIEWS= "clicked_reviews"
const val RUDDER_CLICKED_PROFILE_MY_BIDS = "clicked_my_bids"
const val RUDDER_CLICKED_PROFILE_NOTIFICATIONS = "clicked_notifications"
const val RUDDER_CLICKED_PROFILE_FAQ = "clicked_faq"
const val RUDDER_CLICKED_PROFILE_CONTACT_US = "clicked_contact_us"
const val RUDDER_CLICKED_PROFILE_SETTINGS = "clicked_settings"
const val RUDDER_CLICKED_PROFILE_USER_MANUAL = "clicked_user_manual"
const val RUDDER_CLICKED_PROFILE_LOG_OUT = "clicked_log_out"


const val RUDDER_BUTTON_MY_BIDS= "my_bids"
const val RUDDER_BUTTON_MY_UPLOADS= "my_uploads"
const val RUDDER_BUTTON_REVIEWS= "reviews"
const val RUDDER_BUTTON_SETTINGS= "settings"
const val RUDDER_BUTTON_HELP= "help"
const val RUDDER_BUTTON_FAQ= "faq"
const val RUDDER_BUTTON_USER_MANUAL= "user_manual"
const val RUDDER_BUTTON_CONTACT_US= "contact_us"
const val RUDDER_BUTTON_LOG_OUT= "log_out"

/**
 * Plain snake_case identifiers; "dealer_id" and "country_id" share the _id ending used by the
 * PROPERTY_ identifiers above.
 */
const val RUDDER_COUNTRY_ID="country_id"
const val RUDDER_DEALER_ID = "dealer_id"

/**
 * RUDDER_INSPECTION_ID holds "inspection_id", a separate string from the "auction_id" and
 * "inventory_id" values, so the three never collide.
 */
const val RUDDER_ADDITIONAL_DATA = "additional_data"
const val RUDDER_INSPECTION_ID = "inspection_id"

/**
 * Most of these name areas such as road_test, exterior, tire, underbody, interior, under_the_hood
 * and engine, alongside search and sell_car; RUDDER_BUTTON_SELL_CAR again equals LABEL_SELL_CAR
 * and RUDDER_SELL_CAR_PAGE_NAME_VALUE.
 */
const val RUDDER_BUTTON_SEARCH ="search"
const val RUDDER_BUTTON_SELL_CAR ="sell_car"
const val RUDDER_BUTTON_ROAD_TEST ="road_test"
const val RUDDER_BUTTON_EXTERIOR ="exterior"
const val RUDDER_BUTTON_TIRE ="tire"
const val RUDDER_BUTTON_UNDERBODY ="underbody"
const val RUDDER_BUTTON_INTERIOR ="interior"
const val RUDDER_BUTTON_UNDER_THE_HOOD ="under_the_hood"
const val RUDDER_BUTTON_ENGINE ="engine"
