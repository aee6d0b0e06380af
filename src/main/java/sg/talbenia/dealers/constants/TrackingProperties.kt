/*
 * Defines the fixed strings and integer codes that analytics calls attach to events: where an
 * action started, which property keys it carries, which label a button or tab reports, and which
 * event, page, component and button names are sent. Every entry is a top-level const val, so the
 * compiler copies each value into the code that uses it, and Java code reaches them as static
 * fields of a TrackingPropertiesKt class. The file holds no state and needs no call order. What
 * matters is that each value matches exactly what the receiving side expects, because Kotlin
 * string equality is case- and space-sensitive.
 */
package sg.talbenia.dealers.constants

/**
 * SOURCE_ values name the screen or section an action came from. Many of these strings are reused
 * elsewhere in this file. For example, SOURCE_HOME, LABEL_HOME, RUDDER_BUTTON_HOME and two
 * PAGE_HOME constants all hold "home", so a received string alone does not show which constant
 * produced it.
 */
const val SOURCE_NAV_BAR = "nav_bar"
const val SOURCE_HOME = "home"
const val SOURCE_RECOMMENDED = "recommended"
const val SOURCE_AUCTION_DETAILS = "auction_details"
const val SOURCE_AUCTION_INSPECTION_DETAILS = "auction_inspection_detail"
const val SOURCE_HOME_PROMOTIONS = "home_shortcuts"
const val SOURCE_HOME_NEW_CARS = "home_new_cars"
const val SOURCE_HOME_TOPAUCTIONS = "home_top_auctions"
const val SOURCE_HOME_TOPAUCTION_DETAIL = "auction_top_auctions"
const val SOURCE_HOME_LIVE = "home_live"
const val SOURCE_PROMOTION_LIST = "promotions_list"
const val SOURCE_TOP_READ_LIST = "top_reads_list"
const val SOURCE_REWARD_DETAIL = "home_rewards"
const val SOURCE_HOME_TOPREADS = "home_top_reads"
const val SOURCE_HOME_PROMOTIONS_TOP = "home_promotions"
const val SOURCE_HOME_SHORTCUTS = "home_shortcuts"
/**
 * Holds the same string as SOURCE_HOME_PROMOTIONS_TOP and RUDDER_COMPONENTS_HOME_PROMOTIONS.
 * Changing one of these leaves the others as they are, so they would no longer match.
 */
const val SOURCE_HOME_PROMOTION = "home_promotions"
const val SOURCE_HOME_RECOMMENDATION = "home_rec"
/**
 * Unlike the other SOURCE_ values, this one uses capitals and spaces.
 * RUDDER_CALL_TO_REDEEM_REWARDS holds the snake_case form, and the two strings are not equal, so
 * swapping them changes what gets recorded.
 */
const val SOURCE_REWARD_CLAIM = "Call to Redeem Rewards"


/**
 * PROPERTY_ constants are keys for event properties, not values. "event_source" and "source" are
 * separate keys, so a value stored under one is not found under the other.
 */
const val PROPERTY_EVENT_SOURCE = "event_source"
const val PROPERTY_CONFIRM_SELECTED = "confirm_selected"
/**
 * "auction_id" is also the value of RUDDER_AUCTION_ID, so both constants write to the same key.
 */
const val PROPERTY_AUCTION_ID = "auction_id"
const val PROPERTY_NEWCAR_ID = "newcar_id"
const val PROPERTY_NOTIFICATION_ID = "notification_id"
const val PROPERTY_INVENTORY_ID = "inventory_id"
const val PROPERTY_SOURCE = "source"
/**
 * Despite the PROPERTY_ prefix, this string equals RUDDER_COMPONENTS_REWARDS_LIST, the name of a
 * component.
 */
const val PROPERTY_REWARD_SOURCE = "rewards_list"
const val PROPERTY_BID_ID = "bid_id"
const val PROPERTY_SORT_INDEX = "sort_index"
const val PROPERTY_BUTTON_KEY = "button_key"
/**
 * Same string as RUDDER_BUTTON_LABEL, so either constant addresses the same property.
 */
const val PROPERTY_BUTTON_LABEL = "button_label"


/**
 * Integer codes for a user's answer to an order prompt. Code that tests for one of them can tell
 * the two apart only while they hold different numbers, and any Int other than 0 or 1 matches
 * neither.
 */
const val ACTION_USER_CANCEL_ORDER = 0
const val ACTION_USER_CONFIRM_ORDER = 1

/**
 * LABEL_ values are lowercase snake_case. Several equal a RUDDER_BUTTON_ value; for example,
 * LABEL_REWARDS and RUDDER_BUTTON_REWARDS both hold "rewards".
 */
const val LABEL_HOME = "home"
const val LABEL_PROMOTIONS = "promotions"
const val LABEL_ALL_CARS = "all_cars"
const val LABEL_TOP_READS = "top_reads"
const val LABEL_SHOW_MORE = "show_more"
const val LABEL_USED_CAR_AUCTIONS = "used_car_auctions"
const val LABEL_NEW_CAR_LISTINGS = "new_car_listings"
const val LABEL_SELL_CAR = "sell_car"
const val LABEL_DEPRECIATION_CALCULATOR = "depreciation_calculator"
const val LABEL_REWARDS = "rewards"
const val LABEL_SHOW_ALL = "show_all"
const val LABEL_AUCTIONS = "auctions"
const val LABEL_PROFILE = "profile"
const val LABEL_NOTIFICATIONS = "notifications"
const val LABEL_FINANCING = "financing"

//rudderstack events related constants

const val RUDDER_USER_ID = "user_id"
/**
 * The RUDDER_ prefix covers several kinds of string: property keys such as "role_id" and
 * "tab_name", button and tab values, component names, event names starting with clicked_, viewed_
 * or sell_, and page-name values. The prefix alone does not say which kind a constant is.
 */
const val RUDDER_BUTTON_LABEL = "button_label"
const val RUDDER_NETWORK_STATUS = "network_status"
const val RUDDER_WEBSOCKET_STATUS = "websocket_status"
const val RUDDER_ROLE_ID = "role_id"
const val RUDDER_COUNTRY_ID = "country_id"
const val RUDDER_TAB_NAME = "tab_name"
const val RUDDER_AUCTION_SESSION = "auction_session"
const val RUDDER_AUCTION_TITLE = "auction_title"
const val RUDDER_AUCTION_ID = "auction_id"
const val RUDDER_DEALER_ID = "dealer_id"
const val RUDDER_DETAIL_LABEL = "detail_label"
const val RUDDER_ENQUIRED_REWARD_DETAIL = "enquired_reward_detail"
const val RUDDER_USER_ROLE = "user_role"
const val RUDDER_SELECTED_AUCTION_FILTER_APPLY = "selected_auction_filter_apply"
/**
 * These sell button values are lowercase words separated by spaces, such as "get an offer button",
 * not snake_case. Any comparison must keep the spaces.
 */
const val RUDDER_SELL_BUTTON_COMPLETED = "completed"
const val RUDDER_SELL_BUTTON_GET_AN_OFFER = "get an offer button"
const val RUDDER_SELL_BUTTON_OFFER_TAB = "offer tab"
const val RUDDER_SELL_BUTTON_ACCEPT = "accept"
const val RUDDER_SELL_BUTTON_REJECT = "reject"
const val RUDDER_SELL_BUTTON_CAR_CARD = "car card"
const val RUDDER_SELL_BUTTON_TO_HANDOVER = "to handover"
const val RUDDER_SELL_BUTTON_TO_ACCEPT = "to accept"
const val RUDDER_SELL_BUTTON_SELL_TAB = "sell tab"
const val RUDDER_BUTTON_CONFIRM_BID = "confirm_bid"
const val RUDDER_BUTTON_AUCTIONS = "auctions"
const val RUDDER_BUTTON_FILTER = "filter"
const val RUDDER_BUTTON_APPLY_FILTER = "apply_filter"
const val RUDDER_BUTTON_SEARCH = "search"
const val RUDDER_BUTTON_PREVIEW = "preview"
const val RUDDER_BUTTON_VERIFY = "verify"
const val RUDDER_BUTTON_CALL = "call"
const val RUDDER_BUTTON_HELP = "help"
const val RUDDER_BUTTON_HOME = "home"
const val RUDDER_BUTTON_SELL_CAR = "sell_car"
const val RUDDER_BUTTON_NOTIFICATIONS = "notifications"
const val RUDDER_BUTTON_PROFILE = "profile"
const val RUDDER_BUTTON_PROMOTIONS = "promotions"
const val RUDDER_BUTTON_SHOW_ALL = "show_all"
const val RUDDER_BUTTON_REWARDS = "rewards"
const val RUDDER_BUTTON_TOP_READS = "top_reads"
const val RUDDER_BUTTON_PHONE_CALL = "phone_call"
const val RUDDER_BUTTON_CONTACT_US = "contact_us"
const val RUDDER_BUTTON_FAQ = "faq"
const val RUDDER_BUTTON_LOG_OUT = "log_out"
const val RUDDER_BUTTON_MY_BIDS = "my_bids"
const val RUDDER_BUTTON_MARKETPLACE = "marketplace"
const val RUDDER_BUTTON_MY_UPLOADS = "my_uploads"
const val RUDDER_BUTTON_REVIEWS = "reviews"
const val RUDDER_BUTTON_SETTINGS = "settings"
const val RUDDER_BUTTON_USER_MANUAL = "user_manual"
const val RUDDER_BUTTON_FIXED_BID = "fixed_bid"
const val RUDDER_BUTTON_FAVOURITE = "favourite"
const val RUDDER_BUTTON_EXTERIOR = "exterior"
const val RUDDER_BUTTON_INTERIOR = "interior"
const val RUDDER_BUTTON_TIRE = "tire"
const val RUDDER_BUTTON_UNDER_THE_HOOD = "under_the_hood"
const val RUDDER_BUTTON_ENGINE = "engine"
const val RUDDER_BUTTON_ROAD_TEST = "road_test"
const val RUDDER_BUTTON_UNDERBODY = "underbody"
/**
 * The sniper, max, auto and snap bid values each have a matching REMOVE_ value below. Fixed bid
 * and make bid have no REMOVE_ counterpart here.
 */
const val RUDDER_BUTTON_SNIPER_BID = "sniper_bid"
const val RUDDER_BUTTON_MAKE_BID = "make_bid"
const val RUDDER_BUTTON_MAX_BID = "max_bid"
const val RUDDER_BUTTON_AUTO_BID = "auto_bid"
const val RUDDER_BUTTON_SNAP_BID = "snap_bid"
const val RUDDER_BUTTON_REMOVE_SNIPER_BID = "remove_sniper_bid"
const val RUDDER_BUTTON_REMOVE_MAX_BID = "remove_max_bid"
const val RUDDER_BUTTON_REMOVE_AUTO_BID = "remove_auto_bid"
const val RUDDER_BUTTON_REMOVE_SNAP_BID = "remove_snap_bid"
const val RUDDER_BUTTON_PRIORITY_PURCHASE = "priority_purchase"
const val RUDDER_BUTTON_CONFIRM_PRIORITY_PURCHASE = "confirm_priority_purchase"
/**
 * "components" is a key. The RUDDER_COMPONENTS_ constants after it hold component names, several
 * of which repeat SOURCE_ strings; for example, "home_top_reads" also appears as
 * SOURCE_HOME_TOPREADS.
 */
const val RUDDER_COMPONENTS = "components"
const val RUDDER_COMPONENTS_HOME_REWARDS = "home_rewards"
const val RUDDER_COMPONENTS_HOME_PROMOTIONS = "home_promotions"
const val RUDDER_COMPONENTS_HOME_TOP_READS = "home_top_reads"
const val RUDDER_COMPONENTS_HOME_UPCOMING_AUCTIONS = "home_upcoming_auctions"
const val RUDDER_COMPONENTS_HOME_SHORTCUTS = "home_shortcuts"
const val RUDDER_COMPONENTS_REWARDS_LIST = "rewards_list"
const val RUDDER_COMPONENTS_TOP_NAVIGATION = "top_navigation"
const val RUDDER_COMPONENTS_PAGE_NAVIGATION = "page_navigation"
const val RUDDER_CALL_TO_REDEEM_REWARDS = "call_to_redeem_rewards"
/**
 * Constants ending in _PAGE_NAME_VALUE hold page names. The key string "page_name" is
 * RUDDER_PAGE_NAME, the last constant in this file.
 */
const val RUDDER_DEPRE_CALCULATOR_PAGE_NAME_VALUE = "depre_calculator"
const val RUDDER_AUCTION_LISTING_DETAIL_CAR_INFORMATION_PAGE_NAME_VALUE =
    "auction_listing_detail_car_information"
const val RUDDER_AUCTION_LISTING_DETAIL_COVER_PHOTO_DETAIL_PAGE_NAME_VALUE =
    "auction_listing_detail_cover_photo_detail"
const val RUDDER_CLICKED_CALCULATE = "clicked_calculate"
/**
 * The identifier mixes upper and lower case and must be written exactly that way, because Kotlin
 * identifiers are case-sensitive.
 */
const val RUDDER_CLICKED_FAVOURITE_Auction = "clicked_favourite_auction"
const val RUDDER_CLICKED_AUCTION = "clicked_auction"
const val RUDDER_CLICKED_FAVOURITE_CONFIRM_BID = "clicked_favourite_confirm_bid"
const val RUDDER_CLICKED_FAVOURITE_CONFIRM_MAX_BID = "clicked_favourite_confirm_max_bid"
const val RUDDER_CLICKED_FAVOURITE_LISTING_PAGE = "clicked_favourite_listing_page"
/**
 * Holds the same event name as RUDDER_CLICKED_AUCTION_DETAIL_FAVOURITE, so clicks from the
 * favourites listing and from the auction detail screen send an identical name.
 */
const val RUDDER_CLICKED_FAVOURITE_LISTING_FAVOURITE = "clicked_favourite"
const val RUDDER_LOG_IN_EVENT_NAME = "clicked_login"
/**
 * Login help events use generic values such as "clicked_help" and "clicked_call", with no login
 * part in the string.
 */
const val RUDDER_CLICKED_LOGIN_HELP = "clicked_help"
const val RUDDER_CLICKED_LOGIN_HELP_CALL = "clicked_call"
const val RUDDER_CLICKED_LOGIN_OTP_VERIFIED = "clicked_otp_verified"
const val RUDDER_CLICKED_SELL_CAR_PAGE = "clicked_sell_car_page"
const val RUDDER_CLICKED_PROFILE_PAGE = "clicked_profile_page"
const val RUDDER_CLICKED_PROFILE_MY_BIDS = "clicked_my_bids"
const val RUDDER_CLICKED_PROFILE_MY_UPLOADS = "clicked_my_uploads"
const val RUDDER_CLICKED_PROFILE_NOTIFICATIONS = "clicked_notifications"
const val RUDDER_CLICKED_PROFILE_REVIEWS = "clicked_reviews"
const val RUDDER_CLICKED_PROFILE_SETTINGS = "clicked_settings"
const val RUDDER_CLICKED_PROFILE_USER_MANUAL = "clicked_user_manual"
const val RUDDER_CLICKED_PROFILE_CONTACT_US = "clicked_contact_us"
const val RUDDER_CLICKED_PROFILE_FAQ = "clicked_faq"
const val RUDDER_CLICKED_PROFILE_LOG_OUT = "clicked_log_out"
const val RUDDER_CLICKED_AUCTION_LISTING_PAGE = "clicked_auction_listing_page"
const val RUDDER_CLICKED_AUCTION_SEARCH = "clicked_auction_search"
const val RUDDER_CLICKED_AUCTION_FAVOURITE = "clicked_auction_favourite"
const val RUDDER_CLICKED_AUCTION_FILTER = "clicked_auction_filter"
const val RUDDER_CLICKED_AUCTION_MARKETPLACE = "clicked_auction_marketplace"
const val RUDDER_CLICKED_AUCTION_AUCTION = "clicked_auction_auction"
const val RUDDER_CLICKED_AUCTION_PREVIEW = "clicked_auction_preview"
const val RUDDER_CLICKED_AUCTION_SELLER_REVIEW = "clicked_seller_review"
/**
 * The auction detail event names keep the screen in the constant's name but not in its value. For
 * example, RUDDER_CLICKED_AUCTION_DETAIL_SHARE sends only "clicked_share".
 */
const val RUDDER_CLICKED_AUCTION_DETAIL_PHOTO = "clicked_photo"
const val RUDDER_SWIPED_AUCTION_DETAIL_PHOTO = "swiped_photo"
const val RUDDER_CLICKED_AUCTION_DETAIL_INSPECTION_REPORT = "clicked_inspection_report"
const val RUDDER_CLICKED_AUCTION_DETAIL_CAR_DETAILS = "clicked_view_car_details"
const val RUDDER_CLICKED_AUCTION_DETAIL_DOCUMENT = "clicked_document"
const val RUDDER_CLICKED_AUCTION_DETAIL_FAVOURITE = "clicked_favourite"
const val RUDDER_CLICKED_AUCTION_DETAIL_CANCEL_BID = "clicked_cancel_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_CONFIRM_BID = "clicked_confirm_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_SHARE = "clicked_share"
const val RUDDER_CLICKED_AUCTION_DETAIL_PHONE_CALL = "clicked_phone_call"
const val RUDDER_CLICKED_AUCTION_DETAIL_MAKE_BID = "clicked_make_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_MAX_BID = "clicked_max_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_AUTO_BID = "clicked_auto_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_PRIORITY_PURCHASE = "clicked_priority_purchase"
const val RUDDER_CLICKED_AUCTION_DETAIL_SNIPER_BID = "clicked_sniper_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_SNAP_BID = "clicked_snap_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_REMOVE_SNIPER_BID = "clicked_remove_sniper_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_REMOVE_MAX_BID = "clicked_remove_max_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_REMOVE_AUTO_BID = "clicked_remove_auto_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_REMOVE_SNAP_BID = "clicked_remove_snap_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_FIXED_BID = "clicked_fixed_bid"
const val RUDDER_CLICKED_AUCTION_DETAIL_INSPECTION_DETAIL_PHOTO = "clicked_inspection_detail_photo"
/**
 * The value begins with collapsed_ rather than clicked_, so a search for clicked_ event names will
 * not find it.
 */
const val RUDDER_CLICKED_AUCTION_DETAIL_INSPECTION_DETAIL = "collapsed_inspection_item"
const val RUDDER_CLICKED_AUCTION_DETAIL_CONFIRM_PRIORITY_PURCHASE =
    "clicked_confirm_priority_purchase"
const val RUDDER_DETAIL_PAGE_NAME_VALUE = "auction_listing_detail"
const val RUDDER_LISTING_PAGE_NAME_VALUE = "auction_listing"
const val RUDDER_CLICKED_HOMEPAGE = "clicked_homepage"
const val RUDDER_CLICKED_HOME_AUCTION = "clicked_home_auction"
/**
 * Constants named LIVE hold page names containing "marketplace", such as
 * "auction_listing_detail_marketplace". The PREVIEW constants follow the same pattern with
 * "preview".
 */
const val RUDDER_LISTING_LIVE_PAGE_NAME_VALUE = "auction_listing_marketplace"
const val RUDDER_LISTING_PREVIEW_PAGE_NAME_VALUE = "auction_listing_preview"
const val RUDDER_LISTING_PREVIEW_DETAIL_PAGE_NAME_VALUE = "auction_listing_detail_preview"
const val RUDDER_LISTING_LIVE_DETAIL_PAGE_NAME_VALUE = "auction_listing_detail_marketplace"
const val RUDDER_LISTING_LIVE_DETAIL_INSPECTION_PAGE_NAME_VALUE =
    "auction_listing_detail_marketplace_inspection_report"
const val RUDDER_LISTING_PREVIEW_DETAIL_INSPECTION_PAGE_NAME_VALUE =
    "auction_listing_detail_preview_inspection_report"
const val RUDDER_HOME_PAGE_NAME_VALUE = "homepage"
const val RUDDER_PROFILE_PAGE_NAME_VALUE = "profile"
const val RUDDER_PROMOTIONS_PAGE_NAME_VALUE = "promotions"
const val RUDDER_SELL_CAR_PAGE_NAME_VALUE = "sell_car"
const val RUDDER_FAVOURITES_PAGE_NAME_VALUE = "favourite_listing"
const val RUDDER_LOGIN_HELP_PAGE_NAME_VALUE = "login_help"
const val RUDDER_LOGIN_VERIFICATION_PAGE_NAME_VALUE = "login_verification"
/**
 * The PARTNER_ group mixes snake_case event names such as "view_auction_list", one property key
 * ("company_id"), and page and button values written with spaces, such as "auction details page".
 */
const val RUDDER_PARTNER_CLICKED_FAV_AUCTION = "clicked_fav_auction"
const val RUDDER_PARTNER_CONFIRM_CLOSED_BID = "confirm_closed_bid"
const val RUDDER_PARTNER_PLACE_CLOSED_BID = "place_closed_bid"
const val RUDDER_PARTNER_VIEW_AUCTION_LIST = "view_auction_list"
const val RUDDER_PARTNER_VIEW_BIDDING_CARD = "view_bidding_card"
/**
 * The value keeps its uppercase part, which also appears in RUDDER_PARTNER_BUTTON_SGCM's value.
 * Matching either string is case-sensitive.
 */
const val RUDDER_PARTNER_CLICL_SGCM = "click_SGCM"
const val RUDDER_PARTNER_COMPANY_ID = "company_id"
const val RUDDER_PARTNER_PAGE_HOME = "home"
const val RUDDER_PARTNER_VIEW_AUCTION = "view_auction"
/**
 * Sell event names begin with sell_, while the sell page values, such as "sell list" and "bottom
 * nav", are spaced lowercase words.
 */
const val RUDDER_SELL_VIEW_HOME = "sell_view_home"
const val RUDDER_SELL_PAGE_HOME = "home"
const val RUDDER_SELL_VIEW_CAR_LIST = "sell_view_car_list"
const val RUDDER_SELL_PAGE_SELL_LIST = "sell list"
const val RUDDER_SELL_ACCEPT_OFFER = "sell_accept_offer"
const val RUDDER_SELL_REJECT_OFFER = "sell_reject_offer"
const val RUDDER_SELL_VIEW_CAR_DETAILS = "sell_view_car_details"
const val RUDDER_SELL_PAGE_BOTTOM_NAV = "bottom nav"
const val RUDDER_VIEWED_REWARD_LIST = "viewed_reward_list"
const val RUDDER_VIEWED_PROMOTIONS_LIST = "viewed_promotions_list"
const val RUDDER_VIEWED_PROMOTIONS_DETAIL = "viewed_promotions_detail"
const val RUDDER_VIEWED_DEPRE_CALCULATOR = "viewed_depre_calculator"
const val RUDDER_VIEWED_USED_CARS = "viewed_used_cars"
const val RUDDER_VIEWED_TOP_READS_LIST = "viewed_top_reads_list"
const val RUDDER_VIEWED_TOP_READS_DETAIL = "viewed_top_reads_detail"
const val RUDDER_VIEWED_CATEGORICAL_CARS = "viewed_categorical_cars"
const val RUDDER_SELL_GET_OFFER = "sell_get_offer"
const val RUDDER_SELL_SUBMIT_GET_OFFER = "sell_submit_get_offer"
const val RUDDER_VIEWED_SELL_CAR = "viewed_sell_car"
const val RUDDER_SELL_MY_ = "submit_inspection_appointment"
const val RUDDER_SELL_SUBMIT_PAYMENT_DETAIL = "sell_submit_payment_detail"
const val RUDDER_SELL_SCHEDULE_INSPECTION_APPOINTMENT = "sell_schedule_inspection_appointment"
/**
 * The tab value is "pending offer". The button value "accept" equals RUDDER_SELL_BUTTON_ACCEPT, so
 * the two constants are interchangeable as strings.
 */
const val RUDDER_SELL_SCHEDULE_TAB_NAME = "pending offer"
const val RUDDER_SELL_SCHEDULE_BUTTON_LABEL = "accept"
const val RUDDER_SELL_PAGE_SUBMIT_PAYMENT_DETAIL_MODAL = "submit payment detail modal"
const val RUDDER_SELL_PAGE_OFFER_FORM = "offer form"
const val RUDDER_SELL_PAGE_REJECTION_MODAL = "rejection modal"
const val RUDDER_SELL_CONFIRM_REJECT_OFFER = "sell_confirm_reject_offer"
/**
 * Holds the same string as RUDDER_PARTNER_BUTTON_SUBMIT, "submit".
 */
const val RUDDER_SELL_BUTTON_SUBMIT = "submit"
const val RUDDER_SELL_PLATFORM = "platform"
const val RUDDER_ADDITIONAL_DATA = "additional_data"
const val RUDDER_INSPECTION_ID = "inspection_id"
/**
 * Starts with a capital letter, unlike the snake_case keys "page_name" and "button_label". Because
 * comparison is exact, neither pair can stand in for the other.
 */
const val RUDDER_GENIE_PAGE = "Page"
const val RUDDER_GENIE_BUTTON_LABEL = "Button"
const val RUDDER_PARTNER_PAGE_AUCTION = "auction"
const val RUDDER_PARTNER_PAGE_AUCTION_DETAILS_PAGE = "auction details page"
const val RUDDER_PARTNER_BUTTON_CONFIRM_BID = "confirm bid"
const val RUDDER_PARTNER_BUTTON_SUBMIT = "submit"
const val RUDDER_PARTNER_BUTTON_STAR_ICON = "star icon"
const val RUDDER_PARTNER_BUTTON_MAKE_A_ID = "make a bid"
const val RUDDER_PARTNER_BUTTON_SGCM = "SGCM"
const val RUDDER_PARTNER_BUTTON_BROWSE_CARS_BANNER = "browse cars banner"
const val RUDDER_PARTNER_BUTTON_AUCTION_CARD = "auction card"
const val RUDDER_PARTNER_PAGE_PARTNER_STORE = "partner store"
const val RUDDER_PARTNER_PAGE_PARTNER_STOREFRONT = "partner storefront"
/**
 * This key is the counterpart to the _PAGE_NAME_VALUE strings above, and "page_name" is spelled in
 * snake_case.
 */
const val RUDDER_PAGE_NAME = "page_name"
